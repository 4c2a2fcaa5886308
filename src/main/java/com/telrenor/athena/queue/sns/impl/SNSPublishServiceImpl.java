/*
 * Publishes messages to SNS with a client built at startup from the access key pair in
 * AWSQueueConfig. The client is fixed to the AP_SOUTH_1 region or pointed at a configured
 * endpoint. Topic ARNs are created on first use and cached by topic name in a concurrent map
 * shared by all calls. The plain and attribute publish methods go through doPublish. It serializes
 * the message to JSON, wraps it with its class name in an SNSDto, serializes that to JSON and
 * sends it as the message body.
 */
package com.telrenor.athena.queue.sns.impl;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;
import com.telrenor.athena.base.exception.SerializationException;
import com.telrenor.athena.base.service.SerializationService;
import com.telrenor.athena.base.service.impl.JsonSerializationServiceImpl;
import com.telrenor.athena.base.utils.StringUtils;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.queue.TopicDetails;
import com.telrenor.athena.queue.config.AWSQueueConfig;
import com.telrenor.athena.queue.dto.BasePubSubDto;
import com.telrenor.athena.queue.dto.SNSDto;
import com.telrenor.athena.queue.exception.PublishFailedException;
import com.telrenor.athena.utility.service.DataCompressionUtility;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Qualifier("snsPublishService")
@Deprecated
public class SNSPublishServiceImpl implements PublishService<TopicDetails> {

	private static final Logger log = LoggerFactory.getLogger(SNSPublishServiceImpl.class);

	/**
	 * Supplies the key pair read in initializeSNSClient. Spring injects this field before the
	 * PostConstruct hook runs, so the config is present when the client is built.
	 */
	@Autowired
	private AWSQueueConfig awsConfig;

	private AmazonSNS snsClient;
	/**
	 * Null when the property is absent, which keeps the client on the regional endpoint.
	 */
	@Value(value = "${sns.end.point:#{null}}")
	private String snsEndPoint;
	private Map<String, String> topicARNMap = new ConcurrentHashMap<>();

	private SerializationService serializationService = new JsonSerializationServiceImpl();

	private final String STRING_DATA_TYPE = "String";

	@PostConstruct
	public void initializeTopic() {
		initializeSNSClient();
	}

	private void initializeSNSClient() {
		BasicAWSCredentials credential = new BasicAWSCredentials(
				awsConfig.awsAccessKey, awsConfig.awsSecretKey);
		AmazonSNSClientBuilder amazonSNSClientBuilder = AmazonSNSClientBuilder.standard()
				.withCredentials(new AWSStaticCredentialsProvider(credential));
		// A configured endpoint takes precedence and uses AP_SOUTH_1 only as signing region.
		// Otherwise the builder resolves the regional AP_SOUTH_1 endpoint.
		if (StringUtils.isNotEmpty(snsEndPoint)) {
			amazonSNSClientBuilder
					.withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(snsEndPoint, Regions.AP_SOUTH_1.getName()));
		} else {
			amazonSNSClientBuilder.withRegion(Regions.AP_SOUTH_1.getName());
		}
		snsClient = amazonSNSClientBuilder.build();
	}

	private String createTopicARN(TopicDetails topic) {
		// SNS returns the existing topic's ARN when the name already exists, so this resolves
		// existing topics as well as creating new ones.
		CreateTopicRequest createTopicRequest = new CreateTopicRequest(
				topic.getName());
		CreateTopicResult createTopicResult = snsClient
				.createTopic(createTopicRequest);
		log.info(createTopicResult.toString());
		String topicARN = createTopicResult.getTopicArn();

		log.info("CreateTopicRequest - {}", snsClient
				.getCachedResponseMetadata(createTopicRequest));
		return topicARN;
	}

	private String getTopic(TopicDetails topic) {
		// Per-name atomic on the ConcurrentHashMap: concurrent first calls for one topic make one
		// createTopic call. A failure caches nothing, so the next publish retries.
		return topicARNMap.computeIfAbsent(topic.getName(), (k) -> {
			return createTopicARN(topic);
		});
	}

	@Override
	public boolean publish(TopicDetails topic, BasePubSubDto msg)
			throws PublishFailedException {
		return doPublish(topic, msg, null, false);
	}

	@Override
	public boolean publish(TopicDetails topic, BasePubSubDto msg,
			boolean compress) throws PublishFailedException {
		return false;
	}

	@Override
	public boolean publishWithAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, MessageAttributeValue> attributeMap)
			throws PublishFailedException {
		return doPublish(topic, msg, attributeMap, false);
	}

	@Override
	public boolean publishWithStringAttributes(TopicDetails topic, BasePubSubDto msg, Map<String, String> attributeMap) 
			throws PublishFailedException {
		// Each string becomes an SNS attribute of data type "String" under the same key. A null
		// attributeMap throws before publishing.
		Map<String, MessageAttributeValue> attributeValueMap = attributeMap.
				keySet().stream().collect(Collectors.toMap(Function.identity(), key -> {
					MessageAttributeValue messageAttributeValue = new MessageAttributeValue();
					messageAttributeValue.setStringValue(attributeMap.get(key));
					messageAttributeValue.setDataType(STRING_DATA_TYPE);
					return messageAttributeValue;
				}));
		return doPublish(topic, msg, attributeValueMap, false);
	}

	private boolean doPublish(TopicDetails topic, BasePubSubDto msg,
			Map<String, MessageAttributeValue> attributeMap, boolean compress)
			throws PublishFailedException {
		// Rejects a null or empty id with IllegalArgumentException before the topic is looked up
		// or created.
		Assert.isTrue(msg.getId() != null && !msg.getId().isEmpty(),
				"message id is a must");
		String topicArn = getTopic(topic);
		PublishRequest publishRequest;
		try {
			SNSDto snsDto = new SNSDto();
			String pubSubMsg = serializationService.doSerialize(msg);
			if (compress) {
				pubSubMsg = DataCompressionUtility.compressString(pubSubMsg);
				snsDto.setCompressed(Boolean.TRUE);
			}
			snsDto.setBasePubSubDto(pubSubMsg);
			// The reader loads this class name to rebuild the payload. It must name a
			// BasePubSubDto subtype visible to the receiver's class loader.
			snsDto.setClazz(msg.getClass().getName());
			publishRequest = new PublishRequest(topicArn, serializationService
					.doSerialize(snsDto));

			if (attributeMap != null) {
				publishRequest.setMessageAttributes(attributeMap);
			}
		} catch (SerializationException | IOException e) {
			throw new PublishFailedException(e);
		}
		PublishResult publishResult = snsClient.publish(publishRequest);
		log.info("MessageId - {}", publishResult.getMessageId());
		// True means the SNS call completed; failures appear only as exceptions.
		return true;
	}
}
