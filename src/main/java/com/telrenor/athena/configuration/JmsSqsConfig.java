/*
 * Sets up JMS messaging over Amazon SQS. An SQS connection factory built with the default AWS
 * credential chain and the configured endpoint backs both the listener container factory and the
 * shared JmsTemplate. Listeners resolve queue names dynamically, acknowledge in client mode and
 * convert payloads with SNSCustomDeserializer. They start on their own unless queue.auto.start is
 * false.
 */
package com.telrenor.athena.configuration;

import com.amazon.sqs.javamessaging.SQSConnectionFactory;
import com.amazonaws.auth.DefaultAWSCredentialsProviderChain;
import com.telrenor.athena.queue.SNSCustomDeserializer;

import javax.jms.Session;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.jms.annotation.EnableJms;
import org.springframework.jms.config.DefaultJmsListenerContainerFactory;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.jms.support.destination.DynamicDestinationResolver;
import org.springframework.stereotype.Component;

@Component
@EnableJms
public class JmsSqsConfig {

    @Value("${queue.endpoint}")
    private String endpoint;

    @Value("${queue.auto.start:true}")
    private Boolean autoStart;

    /**
     * A String because Spring's setConcurrency takes either an upper bound such as "3" or a range
     * such as "2-5".
     */
    @Value("${queue.concurrency:3}")
    private String queueConcurrency;

    @Bean
    public DefaultJmsListenerContainerFactory jmsListenerContainerFactory() {
        DefaultJmsListenerContainerFactory factory = new DefaultJmsListenerContainerFactory();
        // Because the class is a @Component and not a @Configuration, this direct call builds a
        // separate connection factory instance instead of returning the bean; the same applies to
        // jmsMessageConverter() below.
        factory.setConnectionFactory(sqsConnectionFactory());
        factory.setDestinationResolver(new DynamicDestinationResolver());
        factory.setConcurrency(queueConcurrency);
        // In client mode, Spring acknowledges a message only after the listener returns normally,
        // so a message whose listener throws stays unacknowledged and SQS delivers it again after
        // its visibility timeout.
        factory.setSessionAcknowledgeMode(Session.CLIENT_ACKNOWLEDGE);
        factory.setMessageConverter(jmsMessageConverter());
        factory.setAutoStartup(autoStart);
        return factory;
    }

    @Bean
    public SQSConnectionFactory sqsConnectionFactory() {
        return SQSConnectionFactory.builder()
                .withAWSCredentialsProvider(new DefaultAWSCredentialsProviderChain())
                .withEndpoint(endpoint)
                .build();
    }

    // the JmsTemplate that every JMS publisher autowires, on the listeners' SQS connection factory
    @Bean
    public JmsTemplate commonJmsTemplate(SQSConnectionFactory sqsConnectionFactory) {
        return new JmsTemplate(sqsConnectionFactory);
    }

    @Bean
    public SNSCustomDeserializer jmsMessageConverter() {
        return new SNSCustomDeserializer();
    }
}
