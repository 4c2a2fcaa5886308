/*
 * Publishes messages to Amazon SNS topics through one client that is built after Spring injects
 * configuration. Each topic name is turned into an ARN once, by creating the topic on first use
 * and caching the ARN. Every publish variant funnels into doPublish. doPublish wraps the message's
 * JSON and its class name in an SNSDto, serializes that wrapper as the message body, and attaches
 * any attributes. initializeTopic must have run before any publish, since snsClient stays null
 * until then.
 */
package com.telrenor.athena.queue.sns.impl;

import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sns.model.CreateTopicRequest;
import com.amazonaws.services.sns.model.CreateTopicResult;
import com.amazonaws.services.sns.model.MessageAttributeValue;
import com.amazonaws.services.sns.model.PublishRequest;
import com.amazonaws.services.sns.model.PublishResult;
import com.telrenor.athena.base.utils.StringUtils;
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
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
@Qualifier(value = "snsPublishService")
public class SNSPublishServiceImpl implements PublishService<TopicDetails> {

	private static final Logger log = LoggerFactory.getLogger(SNSPublishServiceImpl.class);
	/**
	 * Data type given to every attribute built by publishWithStringAttributes.
	 */
	private final String STRING_DATA_TYPE = "String";

	private AmazonSNSClient snsClient;
	/**
	 * Defaults to null when the property is absent, which makes the client fall back to plain
	 * region configuration.
	 */
	@Value(value = "${sns.end.point:#{null}}")
	private String snsEndPoint;

	/**
	 * Topic name to ARN cache; the concurrent map makes computeIfAbsent atomic per name, so
	 * parallel first publishes to one topic create it once.
	 */
	private Map<String, String> topicARNMap;
	private SerializationService serializationService;
	
	public SNSPublishServiceImpl() {
		super();
		topicARNMap = new ConcurrentHashMap<>();
		serializationService = new JsonSerializationServiceImpl();
	}

	/**
	 * Runs after field injection, so snsEndPoint is already resolved when the client is built.
	 */
	@PostConstruct
	public void initializeTopic() {
		initializeSNSClient();
	}

	private void initializeSNSClient() {
		log.info("Initializing SNS client ...");
		AmazonSNSClientBuilder amazonSNSClientBuilder = AmazonSNSClientBuilder.standard();
		// An explicit endpoint still needs a signing region, so the same region is passed with it.
		if (StringUtils.isNotEmpty(snsEndPoint)) {
			log.info("Using SNS endpoint given in configuration ...");
			amazonSNSClientBuilder
					.withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(snsEndPoint, Regions.AP_SOUTH_1.getName()));
		} else {
			amazonSNSClientBuilder.withRegion(Regions.AP_SOUTH_1.getName());
		}
		// The concrete client type is kept because createTopicARN calls getCachedResponseMetadata
		// on it.
		this.snsClient = (AmazonSNSClient) amazonSNSClientBuilder.build();
		log.info("SNS client initialized.");
	}

	private String createTopicARN(final TopicDetails topic) {
		// SNS CreateTopic returns the existing ARN when a topic with this name already exists, so
		// this also serves as a lookup.
		final CreateTopicRequest createTopicRequest = new CreateTopicRequest(topic.getName());
		CreateTopicResult createTopicResult = snsClient.createTopic(createTopicRequest);
		log.info(createTopicResult.toString());

		final String topicARN = createTopicResult.getTopicArn();

		log.info("CreateTopicRequest - {}", snsClient.getCachedResponseMetadata(createTopicRequest));

		return topicARN;
	}

	private String getTopic(TopicDetails topic) {
		// Keyed on the name alone, so two TopicDetails with the same name share one ARN.
		return topicARNMap.computeIfAbsent(topic.getName(), (k) -> {
			return createTopicARN(topic);
		});
	}

	@Override
	public boolean publish(final TopicDetails topic, final BasePubSubDto msg) throws PublishFailedException {
		return doPublish(topic, msg, null);
	}

	@Override
	public boolean publishWithAttributes(final TopicDetails topic, final BasePubSubDto msg,
			final Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException {

		return doPublish(topic, msg, attributeMap);
	}

	@Override
	public boolean publishWithStringAttributes(final TopicDetails topic, final BasePubSubDto msg,
			final Map<String, String> attributeMap) throws PublishFailedException {

		// Each entry is converted, for example {"type":"order"} becomes type with StringValue
		// "order" and DataType "String"; keySet has no duplicates, so toMap cannot collide.
		final Map<String, MessageAttributeValue> attributeValueMap = attributeMap.keySet().stream().collect(Collectors
				.toMap(Function.identity(), key -> {
					final MessageAttributeValue messageAttributeValue = new MessageAttributeValue();
					messageAttributeValue.setStringValue(attributeMap.get(key));
					messageAttributeValue.setDataType(STRING_DATA_TYPE);
					return messageAttributeValue;
				}));

		return doPublish(topic, msg, attributeValueMap);
	}

	private boolean doPublish(final TopicDetails topic, final BasePubSubDto msg,
			final Map<String, MessageAttributeValue> attributeMap) throws PublishFailedException {
		// Fails with IllegalArgumentException before any topic is created when the id is null or
		// "".
		Assert.isTrue(null != msg.getId() && !msg.getId().isEmpty(), "message id is a must");
		// prepare message
		final String topicArn = getTopic(topic);

		PublishRequest publishRequest;
		try {
			SNSDto snsDto = new SNSDto();
			// The payload is serialized first and stored as a string beside its class name, then
			// the wrapper is serialized again as the body.
			snsDto.setBasePubSubDto(serializationService.doSerialize(msg));
			snsDto.setClazz(msg.getClass().getName());
			publishRequest = new PublishRequest(topicArn, serializationService.doSerialize(snsDto));
			if (null != attributeMap) {
				publishRequest.setMessageAttributes(attributeMap);
			}
		} catch (SerializationException e) {
			// Only serialization failures are wrapped; exceptions thrown by snsClient.publish
			// propagate unchanged.
			throw new PublishFailedException(e);
		}
		final PublishResult publishResult = snsClient.publish(publishRequest);

		log.info("MessageId - {}", publishResult.getMessageId());

		// Every path that reaches here returns true, so failures show only as exceptions.
		return true;
	}

}
