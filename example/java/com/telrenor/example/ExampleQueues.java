package com.telrenor.example;

import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.amazonaws.services.sqs.AmazonSQSAsyncClientBuilder;
import com.telrenor.athena.queue.dto.InvoiceDetailDto;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.elasticmq.rest.sqs.SQSRestServerBuilder;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jms.annotation.JmsListener;

/**
 * The host's part of the queues: ElasticMQ in this process plays SQS, its queue is subscribed to the example
 * topic on the SNS stand-in (example/run starts it), and a listener on athena's JMS configuration receives what the
 * example publishes. The AmazonSQSAsync bean is the host's, as spring-cloud-aws would make it.
 */
@Configuration
public class ExampleQueues {

    static final String TOPIC = "example-invoices";
    static final BlockingQueue<InvoiceDetailDto> RECEIVED = new LinkedBlockingQueue<>();

    /** SQS on 127.0.0.1:9324, before the listeners start, with the example queue subscribed to the example topic. */
    @Bean
    public AmazonSQSAsync amazonSqs(@Value("${queue.endpoint}") String endpoint, @Value("${sns.end.point}") String snsEndpoint) {
        SQSRestServerBuilder.withInterface("127.0.0.1").withPort(9324).start().waitUntilStarted();
        AmazonSQSAsync sqs = AmazonSQSAsyncClientBuilder.standard()
                .withEndpointConfiguration(new EndpointConfiguration(endpoint, "ap-south-1")).build();
        AmazonSNS sns = AmazonSNSClientBuilder.standard()
                .withEndpointConfiguration(new EndpointConfiguration(snsEndpoint, "ap-south-1")).build();
        sns.subscribe(sns.createTopic(TOPIC).getTopicArn(), "sqs", sqs.createQueue(TOPIC).getQueueUrl());
        return sqs;
    }

    @JmsListener(destination = TOPIC)
    public void onInvoice(InvoiceDetailDto invoice) {
        RECEIVED.add(invoice);
    }
}
