/*
 * Starts a Spring Boot context that component-scans the com.telrenor.athena package, with JDBC
 * DataSource and Hibernate auto-configuration excluded, and imports the host's database and queue
 * configurations. It then runs a fixed series of calls on the wired services against local
 * endpoints. main lists the scanned beans and exercises the static helpers and PDF rendering, then
 * runs transportJobs, clientJobs and queueJobs, then S3, Parameter Store, JDBC, Redis and an
 * in-process Mongo server. The jobs share only the context. queueJobs relies on the queue and
 * listener that ExampleQueues sets up while the context starts.
 */
package com.telrenor.example;

import com.telrenor.athena.base.async.AsyncService;
import com.telrenor.athena.base.dto.BaseResponseDTO;
import com.amazonaws.services.s3.model.S3ObjectId;
import com.telrenor.athena.aws.ParameterStoreService;
import com.telrenor.athena.aws.S3Service;
import com.telrenor.athena.base.enums.S3FolderEnum;
import com.telrenor.athena.base.service.MockResponseService;
import com.telrenor.athena.base.service.ReferAndEarnClientService;
import com.telrenor.athena.base.service.VoiceCallService;
import com.telrenor.athena.base.service.impl.JsonSerializationServiceImpl;
import com.telrenor.athena.base.utils.InrFormatter;
import com.telrenor.athena.queue.PublishService;
import com.telrenor.athena.serverless.client.ServerlessEventService;
import com.telrenor.athena.queue.dto.InvoiceDetailDto;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.MDC;
import org.springframework.beans.factory.annotation.BeanFactoryAnnotationUtils;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.context.annotation.Import;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * The host's part: a Spring Boot application that loads athena by component scan, as the company's services do,
 * prints the athena beans it wired and calls a few of their jobs. Settings: example/application.properties.
 */
@SpringBootApplication(scanBasePackages = "com.telrenor.athena",
        exclude = {DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class})
@Import({ExampleDatabases.class, ExampleQueues.class})
public class AthenaExample {

    public static void main(String[] args) throws Throwable {
        // Spring Boot reads the named file in addition to its default config locations. The
        // try-with-resources closes the context, and so its beans, even when a job throws. A throw
        // then leaves main before System.exit.
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(AthenaExample.class)
                .properties("spring.config.additional-location=file:example/application.properties")
                .run(args)) {
            System.out.println("athena beans wired:");
            // getType can return null when a bean's type cannot be determined, hence the null
            // check before getName. Only beans whose class name starts with the library package
            // are printed, ordered by bean name.
            Arrays.stream(context.getBeanDefinitionNames()).sorted()
                    .filter(name -> context.getType(name) != null
                            && context.getType(name).getName().startsWith("com.telrenor.athena"))
                    .forEach(name -> System.out.println("  " + name + " : " + context.getType(name).getName()));

            // toCommaSeparatedString returns an Optional, so an empty result prints nothing after
            // the arrow instead of failing.
            System.out.println("InrFormatter 1234567 -> " + InrFormatter.toCommaSeparatedString(1234567).orElse(""));
            // getFolderById(45) is called twice, once to print it and once as the argument to
            // getThumbnailS3FolderEnum.
            System.out.println("S3 folder 45 -> " + S3FolderEnum.getFolderById(45) + ", thumbnail "
                    + S3FolderEnum.getThumbnailS3FolderEnum(S3FolderEnum.getFolderById(45)));

            // utility, pdf: a PDF rendered from a Velocity template
            byte[] pdf = context.getBean(com.telrenor.athena.pdf.PdfCreator.class).createPdfFromVelocityTemplate(
                    "<html><body><p>Consignment note $cn</p></body></html>",
                    java.util.Collections.<String, Object>singletonMap("cn", "CN-1042"), "cn-1042.pdf");
            // new String(pdf, 0, 8, ...) throws if the renderer returned fewer than eight bytes.
            // trim drops any line break among those first bytes.
            System.out.println("PDF from a Velocity template -> " + pdf.length + " bytes, starts "
                    + new String(pdf, 0, 8, java.nio.charset.StandardCharsets.US_ASCII).trim());
            // The jobs run in this order and share nothing but the context. An exception in one
            // skips the rest.
            transportJobs(context);
            clientJobs(context);
            queueJobs(context);
            // aws: S3 on S3Mock, the Parameter Store on the SSM stand-in (example/run starts both)
            S3Service s3Service = context.getBean(S3Service.class);
            // The returned S3ObjectId carries the bucket and key that the next two calls use, so
            // the length and presigned URL refer to the object just written.
            S3ObjectId hello = s3Service.uploadFileFromInputStream("athena-example", new BufferedInputStream(
                    new ByteArrayInputStream("hello from athena".getBytes(StandardCharsets.UTF_8))), "hello.txt");
            System.out.println("S3 " + hello.getKey() + ": " + s3Service.getFileLength(hello.getBucket(), hello.getKey())
                    + " bytes, presigned " + s3Service.getPresignedUrl(hello, 60_000));
            // getRequiredParametersByName returns a map keyed by parameter name, so the same name
            // that was requested is used to pick the value out.
            System.out.println("Parameter Store /example/greeting -> " + context.getBean(ParameterStoreService.class)
                    .getRequiredParametersByName(Arrays.asList("/example/greeting")).get("/example/greeting"));

            // configuration and database: MariaDB, Redis and Mongo, each reached with parameters from SSM
            System.out.println("MySQL (MariaDB) version: " + context.getBean(JdbcTemplate.class)
                    .queryForObject("SELECT VERSION()", String.class));
            System.out.println("Redis greeting: " + context.getBean(ExampleDatabases.GreetingRepository.class)
                    .greet("example:greeting", "hello from Redis"));
            MongoServer mongo = new MongoServer(new MemoryBackend()); // MongoDB played by mongo-java-server
            mongo.bind("127.0.0.1", 27017);
            try {
                MongoTemplate mongoTemplate = context.getBean(MongoTemplate.class);
                mongoTemplate.save(new org.bson.Document("number", "KA01AB1234"), "trucks");
                System.out.println("Mongo trucks: " + mongoTemplate.getCollection("trucks").countDocuments());
            } finally {
                // Runs in finally so the port is released even when save or count fails.
                mongo.shutdownNow();
            }
        }
        // the thread pools' workers are not daemons: end the host's JVM once its jobs are done
        System.exit(0);
    }

    // --- queue: publish on the example topic through SNS (stand-in), receive on the JMS listener ---
    static void queueJobs(ConfigurableApplicationContext context) throws Throwable {
        // Only id, demand id and LR URL are set. The printed object and the received one are
        // compared by eye, not by code.
        InvoiceDetailDto invoice = new InvoiceDetailDto();
        invoice.setId("invoice-1042");
        invoice.setDemandId(1042L);
        invoice.setLrUrl("https://files.example/lr/1042.pdf");
        // Looks the PublishService up by the qualifier snsPublishServiceDefault rather than by
        // type alone. The lambda supplies the topic name that ExampleQueues subscribed its queue
        // to.
        BeanFactoryAnnotationUtils.qualifiedBeanOfType(context.getBeanFactory(), PublishService.class,
                "snsPublishServiceDefault").publish(() -> ExampleQueues.TOPIC, invoice);
        // poll returns null after 20 seconds with nothing received, so a lost message prints null
        // rather than throwing.
        System.out.println("Published " + invoice + ", the JMS listener received "
                + ExampleQueues.RECEIVED.poll(20, TimeUnit.SECONDS));
    }

    // --- transport, serialization, async and mock responses ---
    static void transportJobs(ConfigurableApplicationContext context) throws Exception {
        Map<String, List<Object>> options = Collections.singletonMap("message", Arrays.asList("first", "second"));
        // Asks for two BaseResponseDTO objects, passing a map from the name message to the two
        // values first and second.
        List<BaseResponseDTO> mocks = context.getBean(MockResponseService.class).mockResponseList(BaseResponseDTO.class, 2, options);
        // The serializer is constructed directly rather than taken from the context.
        String json = new JsonSerializationServiceImpl().doSerialize(mocks);
        System.out.println("MockResponseService, as JSON -> " + json);
        CompletableFuture<String> done = new CompletableFuture<>();
        // The task reads X-B3-TraceId from the MDC on whatever thread runs it. The printed value
        // therefore shows whether the map passed to doAsync reached that thread's MDC.
        context.getBean(AsyncService.class).doAsync(() -> done.complete(Thread.currentThread().getName() + " traced "
                + MDC.get("X-B3-TraceId")), Collections.singletonMap("X-B3-TraceId", "example-trace"));
        // get throws TimeoutException if the task has not completed within 5 seconds.
        System.out.println("AsyncService ran in " + done.get(5, TimeUnit.SECONDS));
    }

    // --- clients on the transport: the stand-ins the README's example command starts ---
    static void clientJobs(ConfigurableApplicationContext context) throws Exception {
        Environment settings = context.getEnvironment();
        ReferAndEarnClientService referAndEarn = context.getBean(ReferAndEarnClientService.class);
        // The base URL is registered before any call. getProperty gives null if
        // example.referandearn.url is not set.
        referAndEarn.registerWebServiceUrl(settings.getProperty("example.referandearn.url"));
        // The first user joins with a null referral code. The code returned for her is then passed
        // as Ravi's referrer, so her earnings reflect one referral.
        String code = referAndEarn.addUserToRnEService("Asha", "9800000001", null).getReferralCode();
        referAndEarn.addUserToRnEService("Ravi", "9800000002", code);
        System.out.println("Refer-and-earn: Asha's code " + code + ", valid " + referAndEarn.isReferralCodeValid(code)
                + ", her earnings after Ravi joined " + referAndEarn.getEarnings("9800000001"));
        VoiceCallService voiceCall = context.getBean(VoiceCallService.class);
        // As with refer-and-earn, the base URL comes from settings and must be registered before
        // sendOtp.
        voiceCall.registerWebServiceUrl(settings.getProperty("example.gupshup.url"));
        System.out.println("Gupshup OTP call -> code " + voiceCall.sendOtp("9800000001", "4821").getCode() + " (0: accepted)");
        System.out.println("Serverless token -> " + context.getBean(ServerlessEventService.class).getToken("example-device"));
    }
}
