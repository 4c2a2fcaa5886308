/*
 * Serializes in protobuf wire format through protostuff runtime schemas, and the String forms wrap
 * those bytes as Base64. Deserialization builds an empty message from the schema and merges the
 * data into it. Protostuff reports failures as runtime exceptions, so each method catches
 * RuntimeException and rethrows it as SerializationException.
 */
package com.telrenor.athena.base.service.impl;

import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;
import com.telrenor.athena.base.utils.StringUtils;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;
import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;

import java.util.Base64;

/**
 * Protostuff serialization with runtime schemas, as {@link com.telrenor.athena.base.http.ProtostuffHttpMessageConverter}
 * does; the String forms carry the bytes as Base64 text ({@link StringUtils#toString(byte[])}).
 */
public class ProtostuffSerializationServiceImpl implements SerializationService {

    @Override
    public String doSerialize(Object t) throws SerializationException {
        // The schema comes from the runtime class, so the text must be read back into that same
        // class. A null value fails here with NullPointerException, before any try block.
        return StringUtils.toString(doSerialize(t.getClass(), t));
    }

    @SuppressWarnings("unchecked")
    @Override
    public byte[] doSerialize(Class<? extends Object> clazz, Object object) throws SerializationException {
        try {
            // The cast lets a schema for an unknown subtype accept an Object. A fresh LinkedBuffer
            // on each call means no buffer is shared between calls.
            return ProtobufIOUtil.toByteArray(object, (Schema<Object>) RuntimeSchema.getSchema(clazz), LinkedBuffer.allocate());
        } catch (RuntimeException e) {
            throw new SerializationException("Could not serialize " + object, e);
        }
    }

    @Override
    public <T> T doDeserialize(byte[] data, Class<T> clazz) throws SerializationException {
        try {
            Schema<T> schema = RuntimeSchema.getSchema(clazz);
            // mergeFrom fills only the fields present in the data, so absent fields keep the
            // defaults of newMessage. An empty array yields an all-default object.
            T value = schema.newMessage();
            ProtobufIOUtil.mergeFrom(data, value, schema);
            return value;
        } catch (RuntimeException e) {
            throw new SerializationException("Could not deserialize into " + clazz.getName(), e);
        }
    }

    @Override
    public <T> T doDeSerialize(String data, Class<T> clazz) throws SerializationException {
        try {
            // Bad Base64 throws IllegalArgumentException and gets its own message; protostuff
            // failures arrive already wrapped by doDeserialize and pass straight through.
            return doDeserialize(Base64.getDecoder().decode(data), clazz);
        } catch (IllegalArgumentException e) {
            throw new SerializationException("Not a Base64 Protostuff message", e);
        }
    }
}
