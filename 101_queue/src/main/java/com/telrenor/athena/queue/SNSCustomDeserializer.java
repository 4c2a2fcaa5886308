/*
 * Turns a JMS text message holding an SNS notification back into the pub-sub DTO that was
 * published. It does this in three JSON decoding steps: the outer notification envelope, then the
 * inner wrapper that holds a class name and a serialized payload, then the payload itself as that
 * class. The class name is checked before it is used, and converting an object into a message is
 * not supported.
 */
package com.telrenor.athena.queue;

import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.dto.SNSResponseDTO;
import com.telrenor.athena.serialization.exception.SerializationException;
import com.telrenor.athena.serialization.service.SerializationService;
import com.telrenor.athena.serialization.service.impl.JsonSerializationServiceImpl;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

/*
    Unwraps an SNS notification received over JMS into the originally published DTO
 */
public class SNSCustomDeserializer implements MessageConverter {

    /**
     * Public and assigned inline, so it can be swapped after construction. The same JSON
     * serializer runs all three decoding steps.
     */
    public SerializationService serializationService = new JsonSerializationServiceImpl();

    @Override
    public Message toMessage(Object o, Session session) throws JMSException, MessageConversionException {
        // This converter only reads messages, so any send attempt fails here.
        throw new RuntimeException("Not supported");
    }

    @Override
    public Object fromMessage(Message message) throws JMSException, MessageConversionException {
        try {
            // The message must be a TextMessage. Any other kind fails the cast with a
            // ClassCastException, which neither catch block handles.
            SNSResponseDTO snsResponse = serializationService.doDeSerialize(((TextMessage) message).getText(), SNSResponseDTO.class);
            SNSDto snsDto = serializationService.doDeSerialize(snsResponse.getMessage(), SNSDto.class);
            // The target type comes from the wrapper's class name, not from the caller.
            return serializationService.doDeSerialize(snsDto.getBasePubSubDto(),resolveMessageClass(snsDto.getClazz()));
        } catch (SerializationException e) {
            // Decoding failures are rethrown as Spring's conversion exception so the listener
            // container can handle them.
            throw new MessageConversionException("Could not convert message", e);
        } catch (ClassNotFoundException e){
            throw new MessageConversionException("Class not found ", e);
        }

    }

    /**
     * Loads the class with this class's loader without running its static initializers. It rejects
     * a missing name or a class outside the BasePubSubDto hierarchy before anything is decoded
     * into it.
     */
    private static Class<? extends BasePubSubDto> resolveMessageClass(String className) throws ClassNotFoundException {
        if (className == null) {
            throw new MessageConversionException("Message class is missing");
        }
        Class<?> clazz = Class.forName(className, false, SNSCustomDeserializer.class.getClassLoader());
        if (!BasePubSubDto.class.isAssignableFrom(clazz)) {
            throw new MessageConversionException("Unexpected message class " + className);
        }
        return clazz.asSubclass(BasePubSubDto.class);
    }
}
