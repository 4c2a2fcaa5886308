package com.telrenor.athena.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mongodb.MongoClientURI;
import com.telrenor.athena.aws.impl.ParameterStoreServiceImpl;
import com.telrenor.athena.base.jpa.entities.AwsPresignedUrl;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.MongoDbFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.SsmStub;

/**
 * AbstractMySqlConfig against MariaDB (.ci/servers: database athena_test, user athena) and AbstractMongoConfig against
 * mongo-java-server, each built from the parameters that the SSM stand-in serves.
 */
@SpringBootTest(classes = {ParameterStoreServiceImpl.class, DatabaseConfigTest.MySqlConfig.class,
        DatabaseConfigTest.MongoConfig.class}, properties = {
        "datasource.username.key=/athena/db/user", "datasource.password.key=/athena/db/password",
        "datasource.db.name.key=/athena/db/name", "datasource.db.host.key=/athena/db/host", "datasource.use.ssl=false",
        "mongodb.name.key=/athena/mongo/name", "mongodb.password.key=/athena/mongo/password",
        "mongodb.username.key=/athena/mongo/user", "mongodb.host.key=/athena/mongo/host",
        "spring.jpa.hibernate.ddl-auto=create-drop"})
@ImportAutoConfiguration(HibernateJpaAutoConfiguration.class)
@EntityScan(basePackageClasses = AwsPresignedUrl.class)
class DatabaseConfigTest {

    static SsmStub ssm;
    static MongoServer mongo;

    @BeforeAll
    static void start() throws IOException {
        mongo = new MongoServer(new MemoryBackend());
        InetSocketAddress mongoAddress = mongo.bind();
        Map<String, String> parameters = new HashMap<>();
        parameters.put("/athena/db/host", "127.0.0.1");
        parameters.put("/athena/db/name", "athena_test");
        parameters.put("/athena/db/user", "athena");
        parameters.put("/athena/db/password", "athena");
        parameters.put("/athena/mongo/host", "127.0.0.1:" + mongoAddress.getPort());
        parameters.put("/athena/mongo/name", "athena");
        parameters.put("/athena/mongo/user", "athena");
        parameters.put("/athena/mongo/password", "p@s:s/%");
        ssm = SsmStub.start(0, parameters);
    }

    @AfterAll
    static void stop() {
        ssm.stop();
        mongo.shutdownNow();
    }

    @DynamicPropertySource
    static void ssmEndPoint(DynamicPropertyRegistry registry) {
        registry.add("ssm.end.point", () -> "http://127.0.0.1:" + ssm.port());
    }

    @Configuration
    static class MySqlConfig extends AbstractMySqlConfig {
        @Bean
        DataSource dataSource() {
            return getDataSource();
        }
    }

    @Configuration
    static class MongoConfig extends AbstractMongoConfig {
        String builtUrl;

        // mongo-java-server does no SCRAM authentication: connect with the URL the config built, less its credentials
        @Override
        protected String getUrl() {
            builtUrl = super.getUrl();
            return builtUrl.replaceFirst("//[^@]*@", "//");
        }

        @Bean
        MongoDbFactory mongoDbFactory() throws Exception {
            return getMongoDbFactory();
        }
    }

    static class Truck extends com.telrenor.athena.database.mongo.base.entities.AbstractCreateUpdateEntity {
        @Id
        String id;
        String number;
    }

    @Autowired
    EntityManagerFactory entityManagerFactory;

    @Autowired
    MongoDbFactory mongoDbFactory;

    @Autowired
    MongoConfig mongoConfig;

    @Test
    void persistsAnEntityStampedOnCreateAndUpdate() throws Exception {
        EntityManager entityManager = entityManagerFactory.createEntityManager();
        entityManager.getTransaction().begin();
        AwsPresignedUrl url = AwsPresignedUrl.builder().url("http://127.0.0.1:9090/b/k").expiryFromEpoch(42L).build();
        entityManager.persist(url);
        entityManager.getTransaction().commit();
        assertTrue(url.getIsActive());
        assertEquals(url.getCreatedDate(), url.getLastUpdatedDate());

        Thread.sleep(5);
        entityManager.getTransaction().begin();
        url.setUrl("http://127.0.0.1:9090/b/k2");
        entityManager.getTransaction().commit();
        entityManager.close();
        assertTrue(url.getLastUpdatedDate() > url.getCreatedDate());

        EntityManager reader = entityManagerFactory.createEntityManager();
        AwsPresignedUrl stored = reader.find(AwsPresignedUrl.class, url.getId());
        assertEquals("http://127.0.0.1:9090/b/k2", stored.getUrl());
        assertEquals(url.getLastUpdatedDate(), stored.getLastUpdatedDate());
        reader.close();
    }

    @Test
    void writesAndReadsThroughTheMongoFactory() {
        MongoTemplate mongoTemplate = new MongoTemplate(mongoDbFactory);
        Truck truck = new Truck();
        truck.number = "KA01AB1234";
        truck.onSave();
        mongoTemplate.save(truck);
        Truck stored = mongoTemplate.findById(truck.id, Truck.class);
        assertEquals("KA01AB1234", stored.number);
        assertEquals(truck.getCreatedDate(), stored.getCreatedDate());
        assertEquals("athena", mongoDbFactory.getDb().getName());
        assertEquals("mongodb://athena:p%40s%3As%2F%25@127.0.0.1:" + mongo.getLocalAddress().getPort() + "/athena", mongoConfig.builtUrl);
        assertEquals("p@s:s/%", new String(new MongoClientURI(mongoConfig.builtUrl).getPassword()));
    }

    @Test
    void aRequiredParameterMissingInSsmStopsTheDataSource() {
        new ApplicationContextRunner().withUserConfiguration(ParameterStoreServiceImpl.class, MySqlConfig.class)
                .withPropertyValues("ssm.end.point=http://127.0.0.1:" + ssm.port(),
                        "datasource.username.key=/athena/db/user", "datasource.password.key=/athena/db/password",
                        "datasource.db.name.key=/athena/db/name", "datasource.db.host.key=/athena/db/none")
                .run(context -> {
                    Throwable failure = context.getStartupFailure();
                    while (failure.getCause() != null) {
                        failure = failure.getCause();
                    }
                    assertEquals("Parameters not found in Parameter Store: [/athena/db/none]", failure.getMessage());
                });
    }
}
