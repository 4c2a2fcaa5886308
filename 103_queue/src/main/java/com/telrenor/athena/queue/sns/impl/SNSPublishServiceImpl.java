/*
 * Publishes pub/sub DTOs to Amazon SNS with a client built from access keys held in AWSQueueConfig
 * and pinned to the ap-south-1 region. Publishing follows the same path as the default SNS
 * publisher: validate the message id, resolve the topic ARN from a lazily filled cache, serialize
 * the payload to JSON and wrap it with its class name in an SNSDto envelope, then publish with
 * optional message attributes. doPublish never compresses, so the envelope's compressed flag stays
 * unset.
 */
package com.telrenor.athena.queue.sns.impl;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;
import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;
import com.telrenor.athena.base.service.impl.JsonSerializationServiceImpl;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.config.AWSQueueConfig;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.exception.PublishFailedException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Qualifier("snsPublishService")
@Deprecated
public class SNSPublishServiceImpl implements PublishService<TopicDetails> {

  private static final Logger log = LoggerFactory.getLogger(SNSPublishServiceImpl.class);

  /**
   * Injected before the post-construct hook runs, which is what lets initializeSNSClient read the
   * keys from it.
   */
  @Autowired
  private AWSQueueConfig awsConfig;

  private AmazonSNSClient snsClient;

  /**
   * Topic name to ARN for this bean only; entries are never removed.
   */
  private Map<String, String> topicARNMap = new ConcurrentHashMap<>();

  private SerializationService serializationService = new JsonSerializationServiceImpl();

  private final String STRING_DATA_TYPE = "String";

  @PostConstruct
  public void initializeTopic() {
    initializeSNSClient();
  }

  /**
   * Uses a fixed region rather than a configured one; the SNS client is ready only after this
   * runs.
   */
  private void initializeSNSClient() {
    BasicAWSCredentials credential = new BasicAWSCredentials(awsConfig.awsAccessKey, awsConfig.awsSecretKey);

    snsClient = new AmazonSNSClient(credential);
    snsClient.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
  }


  private String createTopicARN(TopicDetails topic) {
    CreateTopicRequest createTopicRequest = new CreateTopicRequest(topic.getName());
    CreateTopicResult createTopicResult = snsClient.createTopic(createTopicRequest);
    log.info(createTopicResult.toString());

    String topicARN = createTopicResult.getTopicArn();
    log.info("CreateTopicRequest - {}", snsClient.getCachedResponseMetadata(createTopicRequest));
    return topicARN;
  }

  private String getTopic(TopicDetails topic) {
    String topicArn = topicARNMap.get(topic.getName());
    if (topicArn == null) {
      // The second lookup under the lock keeps concurrent first publishes to one name from issuing
      // more than one createTopic call, while cache hits never take the lock.
      synchronized (topicARNMap) {
        topicArn = topicARNMap.get(topic.getName());
        if (topicArn == null) {
          topicArn = createTopicARN(topic);
          topicARNMap.put(topic.getName(), topicArn);
        }
      }
    }
    return topicArn;
  }

  @Override
  public boolean publish(TopicDetails topic, BasePubSubDto msg) throws PublishFailedException {
    return doPublish(topic, msg, null);
  }

  @Override
  public boolean publish(TopicDetails topic, BasePubSubDto msg, boolean compress) throws PublishFailedException {
    return false;
  }

  @Override
  public boolean publishWithAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException {
    return doPublish(topic, msg, attributeMap);
  }

  @Override
  public boolean publishWithStringAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, String> attributeMap) throws PublishFailedException {
    // Wraps every plain string as a String-typed MessageAttributeValue under the same key; an
    // empty map yields an empty attribute map, which is still set on the request because it is not
    // null.
    Map<String, MessageAttributeValue> attributeValueMap = attributeMap.keySet().stream().collect(Collectors.toMap(Function.identity(), key -> {
      MessageAttributeValue messageAttributeValue = new MessageAttributeValue();
      messageAttributeValue.setStringValue(attributeMap.get(key));
      messageAttributeValue.setDataType(STRING_DATA_TYPE);
      return messageAttributeValue;
    }));

    return doPublish(topic, msg, attributeValueMap);
  }

  private boolean doPublish(TopicDetails topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException {
    // Rejects a null or empty id with IllegalArgumentException before any topic lookup or
    // serialization happens.
    Assert.isTrue(msg.getId() != null && !msg.getId().isEmpty(), "message id is a must");
    String topicArn = getTopic(topic);
    PublishRequest publishRequest;
    try {
      // The no-arg constructor leaves compressed null, so NON_NULL omits it and
      // SNSCustomDeserializer reads the payload as uncompressed.
      SNSDto snsDto = new SNSDto();
      snsDto.setBasePubSubDto(serializationService.doSerialize(msg));
      snsDto.setClazz(msg.getClass().getName());
      publishRequest = new PublishRequest(topicArn, serializationService.doSerialize(snsDto));
      if (attributeMap != null) {
        publishRequest.setMessageAttributes(attributeMap);
      }
    } catch (SerializationException e) {
      throw new PublishFailedException(e);
    }
    // Only serialization errors become PublishFailedException; failures from the SNS call itself
    // escape unwrapped, and a normal return always yields true.
    final PublishResult publishResult = snsClient.publish(publishRequest);
    log.info("MessageId - {}", publishResult.getMessageId());
    return true;
  }

}
