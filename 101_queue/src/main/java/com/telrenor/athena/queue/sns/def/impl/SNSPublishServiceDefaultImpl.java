/*
 * Publishes DTOs to Amazon SNS topics looked up by name. Each message is serialized to JSON and
 * wrapped in an SNSDto together with its class name, and the serialized wrapper becomes the SNS
 * body. This is the layout SNSCustomDeserializer unwraps. Topic ARNs are obtained by creating the
 * topic on first use and are then cached per name. The client is built in the PostConstruct hook,
 * which must run before any publish. The two attribute variants feed the same doPublish path as
 * plain publish.
 */
package com.telrenor.athena.queue.sns.def.impl;

import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.exception.PublishFailedException;
import com.telrenor.athena.serialization.exception.SerializationException;
import com.telrenor.athena.serialization.service.SerializationService;
import com.telrenor.athena.serialization.service.impl.JsonSerializationServiceImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/*
    Class that implements publish service.
 */
@Service
@Qualifier("snsPublishServiceDefault")
public class SNSPublishServiceDefaultImpl implements PublishService<TopicDetails> {

    private static final Logger log = LoggerFactory.getLogger(SNSPublishServiceDefaultImpl.class);

    /**
     * Stays null until initializeTopic runs.
     */
    private AmazonSNS snsClient;

    /**
     * Maps topic name to ARN. It is concurrent so parallel publishers can share lookups.
     */
    private Map<String, String> topicARNMap = new ConcurrentHashMap<>();

    private SerializationService serializationService = new JsonSerializationServiceImpl();

    /**
     * The SNS attribute data type given to every value from publishWithStringAttributes.
     */
    private final String STRING_DATA_TYPE = "String";

    @PostConstruct
    public void initializeTopic() {
        initializeSNSClient();
    }


    private void initializeSNSClient() {
        // Region and credentials come from the AWS SDK's default provider chains.
        snsClient = AmazonSNSClientBuilder.defaultClient();
    }

    /*
        Creates the topic if not created and returns its ARN
     */
    private String createTopicARN(TopicDetails topic) {
        final CreateTopicRequest createTopicRequest = new CreateTopicRequest(topic.getName());
        // SNS CreateTopic returns the existing ARN when a topic with this name already exists, so
        // repeated calls are harmless.
        final CreateTopicResult createTopicResult = snsClient.createTopic(createTopicRequest);
        log.info(createTopicResult.toString());
        String topicARN = createTopicResult.getTopicArn();
        // Logs the response metadata the client cached for this request, such as its request id.
        log.info("CreateTopicRequest - {}", snsClient.getCachedResponseMetadata(createTopicRequest));
        return topicARN;
    }

    /*
        Gets the cached topic ARN, creating the topic on first use,
        to publish the messages
     */
    private String getTopic(TopicDetails topic) {
        // ConcurrentHashMap runs the creation at most once per name while other callers for that
        // name wait. If creation throws, nothing is cached and the next call retries.
        return topicARNMap.computeIfAbsent(topic.getName(),k-> createTopicARN(topic));
    }

    /*
        simple method which does not contain any attribute
     */
    @Override
    public boolean publish(TopicDetails topic, BasePubSubDto msg) throws PublishFailedException {
        // A null attribute map means no message attributes are set on the request.
        return doPublish(topic, msg,null);
    }

    /*
        Method where each and every attribute is to be defined by the user.
        This is the most basic options to publish the messages.
     */
    @Override
    public boolean publishWithAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException {
        return doPublish(topic, msg, attributeMap);
    }

    /*
        Wraps each string value as a String message attribute. Rather than
        having to define everything again, this method does it within the method.
     */
    @Override
    public boolean publishWithStringAttributes(TopicDetails topic, BasePubSubDto msg, Map<String,String> attributeMap) throws PublishFailedException {
        // Example: {"type":"invoice"} becomes type → MessageAttributeValue(DataType "String",
        // StringValue "invoice"). Keys come from keySet, so toMap never sees duplicates.
        final Map<String, MessageAttributeValue> attributeValueMap =
                attributeMap.keySet().stream().collect(Collectors.toMap(Function.identity(),key ->{
                    MessageAttributeValue messageAttributeValue = new MessageAttributeValue();
                    messageAttributeValue.setStringValue(attributeMap.get(key));
                    messageAttributeValue.setDataType(STRING_DATA_TYPE);
                    return messageAttributeValue;
                } ));
        return doPublish(topic,msg, attributeValueMap);
    }

    /*
        publishes the message to the topic
     */
    private boolean doPublish(TopicDetails topic, BasePubSubDto msg , Map<String,MessageAttributeValue> attributeMap) throws PublishFailedException {
        // A null or empty id fails with IllegalArgumentException before any topic lookup or
        // network call.
        Assert.isTrue(msg.getId() != null && !msg.getId().isEmpty(),"message id is a must");
        // The topic is resolved before serialization, so the topic may be created even when the
        // message then fails to serialize.
        String topicArn = getTopic(topic);
        PublishRequest publishRequest = null;
        try {
            SNSDto snsDto = new SNSDto();
            // The payload is serialized on its own, and that JSON string is embedded inside the
            // wrapper's JSON.
            snsDto.setBasePubSubDto(serializationService.doSerialize(msg));
            snsDto.setClazz(msg.getClass().getName());
            publishRequest = new PublishRequest(topicArn,serializationService.doSerialize(snsDto));
            if(attributeMap != null) {
                publishRequest.setMessageAttributes(attributeMap);
            }
        } catch (SerializationException e) {
            // Only serialization errors become PublishFailedException. Client errors from publish
            // propagate unchanged.
            throw new PublishFailedException(e);
        }
        final PublishResult publishResult = snsClient.publish(publishRequest);
        log.info("MessageId - {}",publishResult.getMessageId());
        // Reached only after SNS accepted the publish, so true is the only value returned.
        return true;
    }
}
