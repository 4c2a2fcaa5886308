/*
 * Publishes DTOs through the SNS publishers, the JMS publisher and the exception handler. SNS is
 * served by SnsStandIn, which fans out to queues on an embedded ElasticMQ server. Results are read
 * back with SNSCustomDeserializer, with the Protostuff deserializer, or through the JmsSqsConfig
 * and SpringCloudSqsConfig listeners. The static servers method starts both servers and the
 * listener queues before the Spring context is built, then passes their endpoints and credentials
 * in as properties. Each test subscribes its own queue to a topic, publishes, and receives by long
 * polling. @DirtiesContext drops the context after the class, and closing it runs
 * Listeners.stopServers.
 */
package com.telrenor.athena.queue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazon.sqs.javamessaging.message.SQSTextMessage;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.sns.AmazonSNS;
import com.amazonaws.services.sns.AmazonSNSClientBuilder;
import com.amazonaws.services.sqs.AmazonSQS;
import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.amazonaws.services.sqs.AmazonSQSAsyncClientBuilder;
import com.amazonaws.services.sqs.AmazonSQSClientBuilder;
import com.amazonaws.services.sqs.model.ReceiveMessageRequest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telrenor.athena.base.async.impl.AsyncServiceImpl;
import com.telrenor.athena.base.enums.RequestSourceEnum;
import com.telrenor.athena.base.service.impl.ProtostuffSerializationServiceImpl;
import com.telrenor.athena.configuration.JmsSqsConfig;
import com.telrenor.athena.configuration.SpringCloudSqsConfig;
import com.telrenor.athena.configuration.ThreadPoolConfig;
import com.telrenor.athena.exceptionhandler.dto.ExceptionPubSubDto;
import com.telrenor.athena.exceptionhandler.enums.System;
import com.telrenor.athena.exceptionhandler.service.ExceptionHandlerSnsService;
import com.telrenor.athena.exceptionhandler.service.impl.ExceptionalHandlerSnsServiceImpl;
import com.telrenor.athena.queue.config.AWSQueueConfig;
import com.telrenor.athena.queue.dto.InvoiceDetailDto;
import com.telrenor.athena.queue.dto.RequestCallbackPubSubDto;
import com.telrenor.athena.queue.jms.impl.JmsPublishServiceImpl;
import com.telrenor.athena.queue.sns.def.impl.SNSPublishServiceDefaultImpl;
import com.telrenor.athena.queue.sns.impl.SNSPublishServiceImpl;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.annotation.PreDestroy;

import org.elasticmq.rest.sqs.SQSRestServer;
import org.elasticmq.rest.sqs.SQSRestServerBuilder;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.context.PropertyPlaceholderAutoConfiguration;
import org.springframework.cloud.aws.messaging.listener.annotation.SqsListener;
import org.springframework.context.annotation.Bean;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.SnsStandIn;

/**
 * Publishing through the SNS publishers (SNS stand-in delivering to ElasticMQ) and the JMS publisher, reading back
 * with the project's deserializers, and the listeners of JmsSqsConfig and SpringCloudSqsConfig.
 */
@SpringJUnitConfig({AWSQueueConfig.class, SNSPublishServiceImpl.class, SNSPublishServiceDefaultImpl.class,
        ExceptionalHandlerSnsServiceImpl.class, AsyncServiceImpl.class, ThreadPoolConfig.class, JmsSqsConfig.class,
        JmsPublishServiceImpl.class, SpringCloudSqsConfig.class, QueuePublishTest.Listeners.class})
@ImportAutoConfiguration(PropertyPlaceholderAutoConfiguration.class)
@DirtiesContext
class QueuePublishTest {

    /** The application's consumers: one on each listener configuration, both on SNS-subscribed queues. */
    static class Listeners {
        /**
         * Static queues collect what each listener receives on container threads, so the test
         * thread can poll them with a timeout.
         */
        static final BlockingQueue<Object> JMS = new LinkedBlockingQueue<>();
        static final BlockingQueue<Object> SQS = new LinkedBlockingQueue<>();

        @JmsListener(destination = "jms-listener-queue")
        public void onJms(InvoiceDetailDto invoice) {
            JMS.add(invoice);
        }

        @SqsListener("sqs-listener-queue")
        public void onSqs(InvoiceDetailDto invoice) {
            SQS.add(invoice);
        }

        /** The servers stop with the context, after its listeners. */
        @PreDestroy
        public void stopServers() {
            // Runs when the context closes; stopAndWait waits for ElasticMQ to stop.
            sns.stop();
            elasticMq.stopAndWait();
        }

        @Bean
        public AmazonSQSAsync amazonSqs() {
            return AmazonSQSAsyncClientBuilder.standard().withEndpointConfiguration(
                    new EndpointConfiguration("http://127.0.0.1:" + elasticMq.waitUntilStarted().localAddress().getPort(),
                            "ap-south-1")).build();
        }
    }

    // Static because the static servers method creates them before any test instance exists.
    private static SQSRestServer elasticMq;
    private static SnsStandIn sns;
    private static AmazonSQS sqs;
    private static AmazonSNS snsClient;

    @Autowired
    @Qualifier("snsPublishService")
    private PublishService<TopicDetails> snsPublishService;

    @Autowired
    @Qualifier("snsPublishServiceDefault")
    private PublishService<TopicDetails> snsPublishServiceDefault;

    @Autowired
    @Qualifier("jmsPublishService")
    private PublishService<TopicDetails> jmsPublishService;

    @Autowired
    private ExceptionHandlerSnsService exceptionHandlerSnsService;

    // Used outside Spring to decode received bodies the way the application's consumers do.
    private final SNSCustomDeserializer deserializer = new SNSCustomDeserializer();

    @DynamicPropertySource
    static void servers(DynamicPropertyRegistry registry) throws Exception {
        int sqsPort;
        // Binding port 0 lets the operating system pick a free port; the socket is closed at once
        // so ElasticMQ can bind that same port, and the endpoint string is built from it.
        try (ServerSocket socket = new ServerSocket(0)) {
            sqsPort = socket.getLocalPort();
        }
        elasticMq = SQSRestServerBuilder.withInterface("127.0.0.1").withPort(sqsPort).start();
        // Waits until ElasticMQ is listening, so the queue creation below doesn't race its start.
        elasticMq.waitUntilStarted();
        String sqsEndpoint = "http://127.0.0.1:" + sqsPort;
        sns = new SnsStandIn(0);
        // The same static credentials reach the context below as aws.accessKey and aws.secretKey.
        AWSStaticCredentialsProvider credentials = new AWSStaticCredentialsProvider(new BasicAWSCredentials("test", "test"));
        sqs = AmazonSQSClientBuilder.standard().withCredentials(credentials)
                .withEndpointConfiguration(new EndpointConfiguration(sqsEndpoint, "ap-south-1")).build();
        snsClient = AmazonSNSClientBuilder.standard().withCredentials(credentials)
                .withEndpointConfiguration(new EndpointConfiguration(sns.endpoint(), "ap-south-1")).build();
        // The listener queues are created before the context starts, because the listeners attach
        // to them by name when the context is refreshed.
        sqs.createQueue("jms-listener-queue");
        sqs.createQueue("sqs-listener-queue");
        registry.add("queue.endpoint", () -> sqsEndpoint);
        // A method reference, so the endpoint is read from sns when the property is resolved.
        registry.add("sns.end.point", sns::endpoint);
        registry.add("aws.accessKey", () -> "test");
        registry.add("aws.secretKey", () -> "test");
    }


    /** A queue subscribed to the topic, as an application's consumer would have it. */
    private static String subscribedQueue(String topic) {
        // For example, topic invoice-topic gets the queue invoice-topic-queue.
        return subscribedQueue(topic, topic + "-queue");
    }

    private static String subscribedQueue(String topic, String queue) {
        String queueUrl = sqs.createQueue(queue).getQueueUrl();
        // createTopic returns the ARN of the topic with that name, and subscribing with the sqs
        // protocol and the queue URL as endpoint makes each publish on the topic arrive in this
        // queue.
        snsClient.subscribe(snsClient.createTopic(topic).getTopicArn(), "sqs", queueUrl);
        return queueUrl;
    }

    private static String receiveOne(String queueUrl) {
        // Long-polls up to five seconds for a single message, then asserts that exactly one came,
        // so a missing delivery fails here and not later.
        List<com.amazonaws.services.sqs.model.Message> messages = sqs.receiveMessage(
                new ReceiveMessageRequest(queueUrl).withWaitTimeSeconds(5).withMaxNumberOfMessages(1)).getMessages();
        assertEquals(1, messages.size());
        // Deleted at once, so the next receiveOne on the same queue sees only the next
        // publication.
        sqs.deleteMessage(queueUrl, messages.get(0).getReceiptHandle());
        return messages.get(0).getBody();
    }

    private static InvoiceDetailDto invoice(long demandId) {
        InvoiceDetailDto invoice = new InvoiceDetailDto();
        invoice.setId(UUID.randomUUID().toString());
        // The demand id also goes into both URLs, so invoices built for different ids differ in
        // several fields.
        invoice.setDemandId(demandId);
        invoice.setLrUrl("https://files.example/lr/" + demandId + ".pdf");
        invoice.setProformaUrl("https://files.example/proforma/" + demandId + ".pdf");
        return invoice;
    }

    @Test
    void snsPublishersDeliverPlainCompressedAndAttributedMessages() throws Throwable {
        String queueUrl = subscribedQueue("invoice-topic");
        // TopicDetails is given as a lambda returning the topic name, which is all the publishers
        // receive about the topic.
        TopicDetails topic = () -> "invoice-topic";

        InvoiceDetailDto plain = invoice(1);
        assertTrue(snsPublishService.publish(topic, plain));
        // The body is the SNS notification envelope, and the deserializer unwraps it into an
        // InvoiceDetailDto equal to the one sent.
        assertEquals(plain, deserializer.fromMessage(new SQSTextMessage(receiveOne(queueUrl))));

        InvoiceDetailDto viaDefault = invoice(2);
        assertTrue(snsPublishServiceDefault.publish(topic, viaDefault));
        assertEquals(viaDefault, deserializer.fromMessage(new SQSTextMessage(receiveOne(queueUrl))));

        InvoiceDetailDto compressed = invoice(3);
        // The third argument true asks for compression: the envelope's Message field must then be
        // JSON whose compressed flag is true, and the deserializer must still restore an equal
        // invoice.
        assertTrue(snsPublishServiceDefault.publish(topic, compressed, true));
        String compressedBody = receiveOne(queueUrl);
        JsonNode envelope = new ObjectMapper().readTree(compressedBody);
        assertTrue(new ObjectMapper().readTree(envelope.get("Message").asText()).get("compressed").asBoolean());
        assertEquals(compressed, deserializer.fromMessage(new SQSTextMessage(compressedBody)));

        InvoiceDetailDto attributed = invoice(4);
        // The string attributes travel outside the payload, in the envelope's MessageAttributes,
        // read here as eventType.Value.
        assertTrue(snsPublishService.publishWithStringAttributes(topic, attributed, Collections.singletonMap("eventType", "invoice")));
        String attributedBody = receiveOne(queueUrl);
        assertEquals("invoice", new ObjectMapper().readTree(attributedBody).path("MessageAttributes").path("eventType")
                .path("Value").asText());
        assertEquals(attributed, deserializer.fromMessage(new SQSTextMessage(attributedBody)));
    }

    @Test
    void deserializerRejectsAMessageThatIsNoPubSubDtoOrNamesNoClass() throws Exception {
        // The Message names java.lang.String as clazz, with a JSON string as basePubSubDto, so the
        // class it names is no pub-sub DTO.
        String notAPubSubDto = "{\"Type\":\"Notification\",\"Message\":\"{\\\"clazz\\\":\\\"java.lang.String\\\",\\\"basePubSubDto\\\":\\\"\\\\\\\"x\\\\\\\"\\\"}\"}";
        assertThrows(MessageConversionException.class, () -> deserializer.fromMessage(new SQSTextMessage(notAPubSubDto)));
        // The same envelope with a basePubSubDto but no clazz at all; both cases must fail with
        // MessageConversionException.
        String noClass = "{\"Type\":\"Notification\",\"Message\":\"{\\\"basePubSubDto\\\":\\\"{}\\\"}\"}";
        assertThrows(MessageConversionException.class, () -> deserializer.fromMessage(new SQSTextMessage(noClass)));
    }

    @Test
    void exceptionHandlerPublishesTheExceptionOnItsTopic() throws Exception {
        String queueUrl = subscribedQueue("exception-topic");
        exceptionHandlerSnsService.publicToTopic("uid-7", System.DEMAND, "java.lang.IllegalStateException: boom",
                1_700_000_000_000L, "exception-topic");
        ExceptionPubSubDto published = (ExceptionPubSubDto) deserializer.fromMessage(new SQSTextMessage(receiveOne(queueUrl)));
        // The id joins the epoch milliseconds, the system name and the uid with hyphens.
        assertEquals("1700000000000-DEMAND-uid-7", published.getId());
        assertEquals("DEMAND", published.getSystem());
        assertEquals("java.lang.IllegalStateException: boom", published.getException());
        // The same milliseconds rendered in GMT+05:30 to the second, with the zone printed as
        // GMT+05:30.
        assertEquals("2023-11-15 03:43:20 GMT+05:30", published.getTimestamp());

        // reports from several request threads at once each keep their own time
        ExecutorService requests = Executors.newFixedThreadPool(8);
        CountDownLatch start = new CountDownLatch(1);
        List<Future<?>> reported = new ArrayList<>();
        for (int thread = 0; thread < 8; thread++) {
            // Thread start times lie 1_000_000_000 ms apart and each step adds 86_400_123 ms, a
            // day plus 123 ms, so every report carries a distinct time whose date and seconds both
            // change.
            long first = 1_600_000_000_000L + thread * 1_000_000_000L;
            reported.add(requests.submit(() -> {
                start.await();
                for (int i = 0; i < 25; i++) {
                    exceptionHandlerSnsService.publicToTopic("uid", System.DEMAND, "boom", first + i * 86_400_123L, "exception-topic");
                }
                return null;
            }));
        }
        start.countDown();
        for (Future<?> report : reported) {
            // get rethrows any exception a publishing thread raised, wrapped in an
            // ExecutionException.
            report.get();
        }
        requests.shutdown();
        // A formatter of the test's own, used only on this thread, rebuilds each expected
        // timestamp.
        SimpleDateFormat ist = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        ist.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        for (int received = 0; received < 200; ) {
            List<com.amazonaws.services.sqs.model.Message> messages = sqs.receiveMessage(
                    new ReceiveMessageRequest(queueUrl).withWaitTimeSeconds(5).withMaxNumberOfMessages(10)).getMessages();
            assertFalse(messages.isEmpty());
            for (com.amazonaws.services.sqs.model.Message message : messages) {
                ExceptionPubSubDto report = (ExceptionPubSubDto) deserializer.fromMessage(new SQSTextMessage(message.getBody()));
                // The milliseconds before the first hyphen of the id are formatted again and must
                // equal the report's timestamp, so every report's time has to match its own id
                // even though threads published at once.
                assertEquals(ist.format(new Date(Long.parseLong(report.getId().substring(0, report.getId().indexOf('-'))))), report.getTimestamp());
                received++;
            }
        }
    }

    @Test
    void jmsPublisherSendsTheProtostuffBodyOnTheQueue() throws Throwable {
        // Created directly and not subscribed to any topic: the JMS publisher sends to the queue
        // by its name.
        String queueUrl = sqs.createQueue("jms-publish-queue").getQueueUrl();
        RequestCallbackPubSubDto callback = new RequestCallbackPubSubDto("T-1", 7, 42L, "late pickup", "call back",
                "9800000001", RequestSourceEnum.WEB);
        assertTrue(jmsPublishService.publish(() -> "jms-publish-queue", callback));
        // The body is read as the Protostuff-serialized form of the DTO and decoded with a fresh
        // serialization service.
        RequestCallbackPubSubDto received = new ProtostuffSerializationServiceImpl()
                .doDeSerialize(receiveOne(queueUrl), RequestCallbackPubSubDto.class);
        assertEquals(callback.getId(), received.getId());
        assertEquals("late pickup", received.getReason());
        assertEquals(RequestSourceEnum.WEB, received.getRequestSourceEnum());
    }

    @Test
    void jmsAndSqsListenersReceiveWhatIsPublishedOnTheirTopics() throws Throwable {
        // Both listener queues are subscribed to one topic, so a single publish reaches both the
        // JMS and the SQS listener.
        subscribedQueue("listener-topic", "jms-listener-queue");
        subscribedQueue("listener-topic", "sqs-listener-queue");
        InvoiceDetailDto invoice = invoice(9);
        assertTrue(snsPublishServiceDefault.publish(() -> "listener-topic", invoice));
        // Each poll waits up to 20 seconds for its listener to hand over the decoded invoice.
        assertEquals(invoice, Listeners.JMS.poll(20, TimeUnit.SECONDS));
        assertEquals(invoice, Listeners.SQS.poll(20, TimeUnit.SECONDS));
        InvoiceDetailDto compressed = invoice(10);
        // The compressed form must also decode to an equal invoice in both listeners.
        assertTrue(snsPublishServiceDefault.publish(() -> "listener-topic", compressed, true));
        assertEquals(compressed, Listeners.JMS.poll(20, TimeUnit.SECONDS));
        assertEquals(compressed, Listeners.SQS.poll(20, TimeUnit.SECONDS));
    }
}
