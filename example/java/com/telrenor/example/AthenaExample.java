package com.telrenor.example;

import com.amazonaws.services.s3.model.S3ObjectId;
import com.telrenor.athena.aws.ParameterStoreService;
import com.telrenor.athena.aws.S3Service;
import com.telrenor.athena.base.enums.S3FolderEnum;
import com.telrenor.athena.base.utils.InrFormatter;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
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
@Import(ExampleDatabases.class)
public class AthenaExample {

    public static void main(String[] args) throws Exception {
        try (ConfigurableApplicationContext context = new SpringApplicationBuilder(AthenaExample.class)
                .properties("spring.config.additional-location=file:example/application.properties")
                .run(args)) {
            System.out.println("athena beans wired:");
            Arrays.stream(context.getBeanDefinitionNames()).sorted()
                    .filter(name -> context.getType(name) != null
                            && context.getType(name).getName().startsWith("com.telrenor.athena"))
                    .forEach(name -> System.out.println("  " + name + " : " + context.getType(name).getName()));

            System.out.println("InrFormatter 1234567 -> " + InrFormatter.toCommaSeparatedString(1234567).orElse(""));
            System.out.println("S3 folder 45 -> " + S3FolderEnum.getFolderById(45) + ", thumbnail "
                    + S3FolderEnum.getThumbnailS3FolderEnum(S3FolderEnum.getFolderById(45)));

            // aws (issue 5): S3 on S3Mock, the Parameter Store on the SSM stand-in (example/run starts both)
            S3Service s3Service = context.getBean(S3Service.class);
            S3ObjectId hello = s3Service.uploadFileFromInputStream("athena-example", new BufferedInputStream(
                    new ByteArrayInputStream("hello from athena".getBytes(StandardCharsets.UTF_8))), "hello.txt");
            System.out.println("S3 " + hello.getKey() + ": " + s3Service.getFileLength(hello.getBucket(), hello.getKey())
                    + " bytes, presigned " + s3Service.getPresignedUrl(hello, 60_000));
            System.out.println("Parameter Store /example/greeting -> " + context.getBean(ParameterStoreService.class)
                    .getRequiredParametersByName(Arrays.asList("/example/greeting")).get("/example/greeting"));

            // configuration and database (issue 6): MariaDB, Redis and Mongo, each reached with parameters from SSM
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
                mongo.shutdownNow();
            }
        }
    }
}
