/*
 * Sends a BasePubSubDto to a JMS destination through the shared JmsTemplate. The message is
 * serialized with Protostuff and sent as a text message. Unlike the SNS publishers, it writes the
 * payload directly, without the SNSDto envelope or class name, so SNSCustomDeserializer cannot
 * read what it sends.
 */
package com.telrenor.athena.queue.jms.impl;

import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;
import com.telrenor.athena.base.service.impl.ProtostuffSerializationServiceImpl;
import com.telrenor.athena.base.utils.StringUtils;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.config.AWSQueueConfig;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.core.MessageCreator;
import org.springframework.stereotype.Service;

@Service
@Qualifier("jmsPublishService")
public class JmsPublishServiceImpl implements PublishService<TopicDetails> {

	private static final Logger log = LoggerFactory.getLogger(JmsPublishServiceImpl.class);
	@Autowired
	@Qualifier("commonJmsTemplate")
	private JmsTemplate jmsTemplate;
	
	@Autowired
	private AWSQueueConfig awsConfig;
	
	private AmazonSNSClient snsClient;
	private Map<TopicDetails, String> topicARNMap = new HashMap<>();
	private SerializationService serializationService = new ProtostuffSerializationServiceImpl();

	@Override
	public boolean publish(TopicDetails topic, final BasePubSubDto msgDto) throws PublishFailedException {
		// The topic name is used as the destination name. The template opens the session and calls
		// createMessage during this send.
		jmsTemplate.send(topic.getName(), new MessageCreator() {
			
			@Override
			public Message createMessage(Session session) throws JMSException {
				try {
					// Serializes against the message's runtime class rather than BasePubSubDto,
					// then turns the result into text with StringUtils.toString before wrapping
					// it.
					return session.createTextMessage(StringUtils.toString(serializationService.doSerialize(msgDto.getClass(), msgDto)));
				} catch (SerializationException e) {
					// createMessage may throw only JMSException, so the serialization failure is
					// wrapped in one with the original linked. JmsTemplate then rethrows it as its
					// own unchecked exception, out of publish.
					JMSException jmsException = new JMSException(e.getMessage());
					jmsException.setLinkedException(e);
					throw jmsException;
				}
			}
		});
		// Returns true whenever send returns; failures surface as exceptions, never as false.
		return true;
	}
	@Override
	public boolean publishWithAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException {
		return false;
	}
	@Override
	public boolean publishWithStringAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, String> attributeMap) throws PublishFailedException {
		return false;
	}

	@Override
	public boolean publish(TopicDetails topic, BasePubSubDto msg, boolean compress) throws PublishFailedException {
		return false;
	}

}
