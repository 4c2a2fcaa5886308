/*
 * Sends a DTO to the JMS destination named by the topic. The DTO is serialized with Protostuff,
 * turned into a string and sent as a text message through the shared commonJmsTemplate. Only plain
 * publish sends anything; both attribute variants return false and send nothing.
 */
package com.telrenor.athena.queue.jms.impl;

import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.telrenor.athena.base.utils.StringUtils;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.serialization.exception.SerializationException;
import com.telrenor.athena.serialization.service.SerializationService;
import com.telrenor.athena.serialization.service.impl.ProtostuffSerializationServiceImpl;

import java.util.Map;

import javax.jms.JMSException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.stereotype.Service;

/*
    Class that implements publish service.
 */
@Service
@Qualifier("jmsPublishService")
public class JmsPublishServiceImpl implements PublishService<TopicDetails> {

    private static final Logger log = LoggerFactory.getLogger(JmsPublishServiceImpl.class);

    @Autowired
    @Qualifier("commonJmsTemplate")
    private JmsTemplate jmsTemplate;

    /**
     * Protostuff produces bytes, and StringUtils.toString turns them into the text body.
     */
    private SerializationService serializationService = new ProtostuffSerializationServiceImpl();

    @Override
    public boolean publish(TopicDetails topic, BasePubSubDto msgDto) {
        // The topic name is used directly as the destination name. The lambda builds the message
        // once the template has a session open.
        jmsTemplate.send(topic.getName(),session -> {
            try {
                return session.createTextMessage(StringUtils.toString(serializationService.doSerialize(msgDto.getClass(), msgDto)));
            } catch (SerializationException e) {
                // A session callback may only throw JMSException. The serialization error is
                // therefore wrapped, with the original linked as its cause, so it propagates out
                // of send.
                JMSException jmsException = new JMSException(e.getMessage());
                jmsException.setLinkedException(e);
                throw jmsException;
            }
        });
        // True means send returned normally; any failure surfaces as an exception instead of
        // false.
        return true;
    }

    @Override
    public boolean publishWithAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap) {
        // Attributes are not supported on this path, so the message is not sent.
        return false;
    }

    @Override
    public boolean publishWithStringAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, String> attributeMap) {
        // As above, nothing is published and false reports it.
        return false;
    }

}
