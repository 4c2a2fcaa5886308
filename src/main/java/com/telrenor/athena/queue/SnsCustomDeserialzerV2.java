/*
 * A Spring messaging converter that unwraps SNS notifications with Jackson in the same three steps
 * as the JMS converter. Before the final decode, it decompresses the inner payload when the
 * wrapper's compressed flag is set. The result type is taken from the wrapper's class name, never
 * from the requested class.
 */
package com.telrenor.athena.queue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.dto.SNSResponseDTO;
import com.telrenor.athena.utility.service.DataCompressionUtility;

import java.io.IOException;

import org.springframework.messaging.Message;
import org.springframework.messaging.MessageHeaders;
import org.springframework.messaging.converter.MessageConversionException;
import org.springframework.messaging.converter.MessageConverter;

public class SnsCustomDeserialzerV2 implements MessageConverter {

    private ObjectMapper mapper = new ObjectMapper();
    @Override
    public Object fromMessage(Message<?> message, Class<?> aClass) throws MessageConversionException {
        try {
            // The payload is read through toString, so a String payload is parsed as is.
            SNSResponseDTO snsResponse = mapper.readValue(message.getPayload().toString(), SNSResponseDTO.class);
            SNSDto snsDto = mapper.readValue(snsResponse.getMessage(), SNSDto.class);
            String msg = snsDto.getBasePubSubDto();
            // Decompression has to come before the final decode, because the compressed text is
            // not the DTO's JSON.
            if (snsDto.isCompressed()) {
                msg = DataCompressionUtility.uncompressString(msg);
            }
            // The requested aClass is ignored; the wrapper's class name decides the type.
            return mapper.readValue(msg,resolveMessageClass(snsDto.getClazz()));
        } catch (ClassNotFoundException e){
            throw new MessageConversionException("Class not found ", e);
        } catch (IOException e){
            throw new MessageConversionException("Could not convert message", e);
        }
    }

    /**
     * Loads without initializing and accepts only BasePubSubDto subtypes, the same checks as the
     * JMS converter.
     */
    private static Class<? extends BasePubSubDto> resolveMessageClass(String className) throws ClassNotFoundException {
        if (className == null) {
            throw new MessageConversionException("Message class is missing");
        }
        Class<?> clazz = Class.forName(className, false, SnsCustomDeserialzerV2.class.getClassLoader());
        if (!BasePubSubDto.class.isAssignableFrom(clazz)) {
            throw new MessageConversionException("Unexpected message class " + className);
        }
        return clazz.asSubclass(BasePubSubDto.class);
    }

    @Override
    public Message<?> toMessage(Object o, MessageHeaders messageHeaders) {
        // This converter only reads, so creating a message always throws.
        throw new RuntimeException("Not supported");
    }
}
