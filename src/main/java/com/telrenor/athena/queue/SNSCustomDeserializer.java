/*
 * Turns an incoming JMS text message back into a published object by reading two JSON layers. The
 * outer layer is the SNS notification, whose message field holds an SNSDto. That SNSDto's payload
 * is decompressed when flagged, then read as the class it names. The converter only reads
 * messages: toMessage always throws.
 */
package com.telrenor.athena.queue;

import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;
import com.telrenor.athena.base.service.impl.JsonSerializationServiceImpl;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.dto.SNSResponseDTO;
import com.telrenor.athena.utility.service.DataCompressionUtility;

import java.io.IOException;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

public class SNSCustomDeserializer implements MessageConverter{

	/**
	 * JSON matches the format the SNS publishers use for both the payload and the envelope.
	 */
	public SerializationService serializationService = new JsonSerializationServiceImpl();
	@Override
	public Message toMessage(Object object, Session session)
			throws JMSException, MessageConversionException {
		throw new RuntimeException("Not supported");
	}

	@Override
	public Object fromMessage(Message message) throws JMSException,
			MessageConversionException {
		try {
			 SNSResponseDTO snsResponse = serializationService.doDeSerialize(
					((TextMessage)message).getText(), SNSResponseDTO.class);
			 SNSDto snsDto = serializationService.doDeSerialize(snsResponse.getMessage(), SNSDto.class);
			 String msg = snsDto.getBasePubSubDto();
			 if(snsDto.isCompressed()){
				 msg = DataCompressionUtility.uncompressString(msg);
			 }
			if (snsDto.getClazz() == null) {
				throw new MessageConversionException("Message class is missing");
			}
			// Passing false loads the class without running its static initializers, so it is not
			// initialized before the BasePubSubDto check below accepts it.
			Class<?> targetClass = Class.forName(snsDto.getClazz(), false,
					SNSCustomDeserializer.class.getClassLoader());
			// Only BasePubSubDto subtypes can be produced. Any other class named in a message is
			// rejected even if it loads.
			if (!BasePubSubDto.class.isAssignableFrom(targetClass)) {
				throw new MessageConversionException("Unsupported message type " + targetClass.getName());
			}
			return serializationService.doDeSerialize(msg, targetClass);
		} catch (SerializationException e) {
			throw new MessageConversionException("Could not convert message", e);
		} catch (ClassNotFoundException e) {
			throw new MessageConversionException("Class not found ", e);
		} catch (IOException e) {
			throw new MessageConversionException("Could not decompress message", e);
		} 
		
	}

}
