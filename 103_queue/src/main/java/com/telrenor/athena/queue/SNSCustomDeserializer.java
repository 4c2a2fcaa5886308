/*
 * Spring JMS converter that unwraps SNS notifications arriving as JMS text messages into payload
 * objects: fromMessage parses the outer notification, then the SNSDto envelope held in its message
 * field, decompresses the payload if flagged, and deserializes it into the class the envelope
 * names. Conversion runs one way only, and toMessage always throws.
 */
package com.telrenor.athena.queue;

import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;
import com.telrenor.athena.base.service.impl.JsonSerializationServiceImpl;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.dto.SNSResponseDTO;
import com.telrenor.athena.utility.DataCompressionUtility;

import java.io.IOException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

public class SNSCustomDeserializer implements MessageConverter {
  public SerializationService serializationService = new JsonSerializationServiceImpl();

  public Message toMessage(Object object, Session session) throws JMSException, MessageConversionException {
    throw new RuntimeException("Not supported");
  }

  /**
   * Any message that is not a TextMessage fails the cast with a ClassCastException, which is not
   * wrapped in MessageConversionException.
   */
  public Object fromMessage(Message message) throws JMSException, MessageConversionException {
    try {
      SNSResponseDTO snsResponse = serializationService.doDeSerialize(((TextMessage) message).getText(), SNSResponseDTO.class);
      SNSDto snsDto = serializationService.doDeSerialize(snsResponse.getMessage(), SNSDto.class);
      String basePubSubDto = snsDto.getBasePubSubDto();
      // A missing compressed flag counts as false, so envelopes from senders that never compress
      // pass straight through.
      if (snsDto.isCompressed()) {
        basePubSubDto = DataCompressionUtility.uncompressString(basePubSubDto);
      }
      return serializationService.doDeSerialize(basePubSubDto, resolvePayloadClass(snsDto.getClazz()));
    } catch (SerializationException | IOException e) {
      throw new MessageConversionException("Could not convert message", e);
    } catch (ClassNotFoundException e) {
      throw new MessageConversionException("Class not found ", e);

    }
  }

  private static Class<?> resolvePayloadClass(String className) throws ClassNotFoundException {
    // Loads the class without running its static initializers, and the check below rejects any
    // class that is not a BasePubSubDto before it is used as a deserialization target.
    Class<?> clazz = Class.forName(className, false, SNSCustomDeserializer.class.getClassLoader());
    if (!BasePubSubDto.class.isAssignableFrom(clazz)) {
      throw new MessageConversionException("Unsupported payload type " + className);
    }
    return clazz;
  }
}
