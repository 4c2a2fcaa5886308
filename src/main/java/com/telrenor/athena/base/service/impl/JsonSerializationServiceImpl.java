/*
 * Converts between objects and JSON with one shared Jackson ObjectMapper. Every Jackson I/O or
 * mapping failure comes back as a SerializationException with the original failure as the cause.
 * The mapper keeps Jackson's defaults, so, for example, unknown properties in the input make
 * deserialization fail.
 */
package com.telrenor.athena.base.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;

import java.io.IOException;

/**
 * JSON (Jackson) serialization.
 */
public class JsonSerializationServiceImpl implements SerializationService {

    /**
     * Shared by all instances and threads, and never reconfigured after it is created.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public String doSerialize(Object t) throws SerializationException {
        try {
            return objectMapper.writeValueAsString(t);
        } catch (IOException e) {
            throw new SerializationException("Could not serialize " + t, e);
        }
    }

    @Override
    public byte[] doSerialize(Class<? extends Object> clazz, Object object) throws SerializationException {
        try {
            // Writes the object as the given type rather than its runtime class, producing UTF-8
            // bytes.
            return objectMapper.writerFor(clazz).writeValueAsBytes(object);
        } catch (IOException e) {
            throw new SerializationException("Could not serialize " + object, e);
        }
    }

    @Override
    public <T> T doDeserialize(byte[] data, Class<T> clazz) throws SerializationException {
        try {
            return objectMapper.readValue(data, clazz);
        } catch (IOException e) {
            // The message names only the target class, so the data itself never appears in logs
            // through it.
            throw new SerializationException("Could not deserialize into " + clazz.getName(), e);
        }
    }

    @Override
    public <T> T doDeSerialize(String data, Class<T> clazz) throws SerializationException {
        try {
            return objectMapper.readValue(data, clazz);
        } catch (IOException e) {
            throw new SerializationException("Could not deserialize into " + clazz.getName(), e);
        }
    }
}
