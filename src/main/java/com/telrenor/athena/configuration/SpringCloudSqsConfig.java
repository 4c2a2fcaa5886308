/*
 * Configures Spring Cloud AWS SQS listening. The container factory uses the injected
 * AmazonSQSAsync client and polls with a set batch size and long-poll wait. It starts on its own
 * unless queue.auto.start is false. The handler factory converts the payload arguments of listener
 * methods with SnsCustomDeserialzerV2.
 */
package com.telrenor.athena.configuration;

import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.telrenor.athena.queue.SnsCustomDeserialzerV2;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.aws.messaging.config.QueueMessageHandlerFactory;
import org.springframework.cloud.aws.messaging.config.SimpleMessageListenerContainerFactory;
import org.springframework.cloud.aws.messaging.config.annotation.EnableSqs;
import org.springframework.context.annotation.Bean;
import org.springframework.messaging.handler.annotation.support.PayloadArgumentResolver;
import org.springframework.stereotype.Component;

@Component
@EnableSqs
public class SpringCloudSqsConfig {

    private static final Logger log = LoggerFactory.getLogger(SpringCloudSqsConfig.class);

    @Value("${queue.endpoint}")
    private String endpoint;

    @Value("${queue.auto.start:true}")
    private Boolean autostart;

    @Value("${cloud.aws.stack.auto:false}")
    private Boolean autoStack;

    /**
     * Maximum number of messages taken per receive call; SQS accepts 1 to 10.
     */
    @Value("${queue.max.messages:2}")
    private Integer maxMessages;

    /**
     * Long-poll wait in seconds for each receive call; SQS allows at most 20.
     */
    @Value("${queue.wait.timeout:5}")
    private Integer waitTimeout;

    @Bean
    public SimpleMessageListenerContainerFactory simpleMessageListenerContainerFactory(AmazonSQSAsync amazonSqs) {
        SimpleMessageListenerContainerFactory factory = new SimpleMessageListenerContainerFactory();
        factory.setAmazonSqs(amazonSqs);
        factory.setAutoStartup(autostart);
        factory.setMaxNumberOfMessages(maxMessages);
        factory.setWaitTimeOut(waitTimeout);
        return factory;
    }

    @Bean
    public QueueMessageHandlerFactory queueMessageHandlerFactory() {
        QueueMessageHandlerFactory factory = new QueueMessageHandlerFactory();
        SnsCustomDeserialzerV2 messageConverter = new SnsCustomDeserialzerV2();
        // Payload arguments are converted through this single resolver, which uses the SNS-aware
        // converter built just above.
        factory.setArgumentResolvers(Collections.singletonList(new PayloadArgumentResolver(messageConverter)));
        return factory;
    }
}
