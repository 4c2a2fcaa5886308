/*
 * Spring HTTP message converter that reads and writes objects in protobuf wire format for the
 * application/protostuff media type, using protostuff runtime schemas built by reflection from
 * each class. Reading creates an empty message from the schema of the requested class and merges
 * the request body into that same object. Writing uses the schema of the object's own runtime
 * class.
 */
package com.telrenor.athena.base.http;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;
import io.protostuff.Schema;
import io.protostuff.runtime.RuntimeSchema;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.http.converter.HttpMessageNotWritableException;

public class ProtostuffHttpMessageConverter<T> extends AbstractHttpMessageConverter<T> {

    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
    public static final MediaType PROTOSTUFF = new MediaType("application", "protostuff");
    
    public ProtostuffHttpMessageConverter() {
        super(PROTOSTUFF);
    }
    
    /**
     * Any class is accepted, so together with the canRead and canWrite overrides below, only the
     * media type decides whether this converter is used.
     */
    @Override
    protected boolean supports(final Class<?> clazz) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T readInternal(final Class<? extends T> clazz, final HttpInputMessage inputMessage)
            throws IOException, HttpMessageNotReadableException {
        
        final Schema<?> schema = RuntimeSchema.getSchema(clazz);
        final T value = (T) schema.newMessage();
        
        try(final InputStream stream = inputMessage.getBody()) {
            ProtobufIOUtil.mergeFrom(stream, value,(Schema<T>) schema);
            return value;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void writeInternal(final T message, final HttpOutputMessage outputMessage)
            throws IOException, HttpMessageNotWritableException {
        try(final OutputStream stream = outputMessage.getBody()) {
            // The schema comes from message.getClass() rather than T, so a subclass is written
            // with its own fields; a fresh LinkedBuffer is allocated on each write.
            ProtobufIOUtil.writeTo(stream, message, (Schema<T>) RuntimeSchema.getSchema(message.getClass()), LinkedBuffer.allocate());
        } 
    }
    
    /**
     * Skips the class check entirely; the inherited canRead(MediaType) returns true for a null
     * media type.
     */
    @Override
    public boolean canRead(final Class<?> clazz,final MediaType mediaType) {
        return canRead(mediaType);
    }
    
    @Override
    public boolean canWrite(final Class<?> clazz, final MediaType mediaType) {
        return canWrite(mediaType);
    }
}
