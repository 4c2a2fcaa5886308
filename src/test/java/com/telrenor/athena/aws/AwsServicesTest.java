/*
 * Exercises the S3 and Parameter Store services end to end against local servers: an S3 endpoint
 * at S3_MOCK, reached both through the injected services and through a raw client, and an SsmStub
 * serving a fixed parameter map. start() fills that map and makes sure the bucket exists before
 * any test runs. The Spring context gets the SSM endpoint only through ssmEndPoint, once ssm has
 * been started. Tests share one bucket, but each writes under its own key prefix, so their order
 * does not matter. The last two tests build their own context or environment instead of using the
 * injected beans.
 */
package com.telrenor.athena.aws;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.S3ObjectId;
import com.amazonaws.util.IOUtils;
import com.telrenor.athena.aws.impl.AWSS3ServiceImpl;
import com.telrenor.athena.aws.impl.ParameterStorePropertySourceImpl;
import com.telrenor.athena.aws.impl.ParameterStoreServiceImpl;
import com.telrenor.athena.aws.impl.ParameterStoreSourceImpl;
import com.telrenor.athena.aws.impl.S3Config;
import com.telrenor.athena.aws.impl.S3ServiceImpl;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.core.env.StandardEnvironment;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

import stubs.SsmStub;

/** S3 against S3Mock on 127.0.0.1:9090 (.ci/run starts it), the Parameter Store against the SSM stand-in. */
@SpringJUnitConfig({S3Config.class, S3ServiceImpl.class, AWSS3ServiceImpl.class, ParameterStoreServiceImpl.class})
@TestPropertySource(properties = {"aws.accessKey=test", "aws.secretKey=test", "s3.end.point=" + AwsServicesTest.S3_MOCK})
class AwsServicesTest {

    // Every presigned URL asserted below must start with this endpoint, followed by the bucket as
    // a path segment.
    static final String S3_MOCK = "http://127.0.0.1:9090";
    static final String BUCKET = "athena-test";

    static SsmStub ssm;

    @Autowired
    S3Service s3Service;

    @Autowired
    @Qualifier("AWSS3Service")
    S3Service awsS3Service;

    @Autowired
    ParameterStoreService parameterStoreService;

    // Path-style access puts the bucket in the URL path rather than in the host name, which an
    // IP-address endpoint needs; tests use this client to create the bucket and to read objects
    // back independently of the services.
    static AmazonS3 s3 = AmazonS3ClientBuilder.standard().withPathStyleAccessEnabled(true)
            .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(S3_MOCK, "ap-south-1")).build();

    @BeforeAll
    static void start() throws IOException {
        // Twelve numbered parameters, so that a request for all of them plus one more goes past
        // the limit of ten names per GetParameters call; the db host entry feeds the placeholder
        // test.
        Map<String, String> parameters = new HashMap<>();
        for (int i = 0; i < 12; i++) {
            parameters.put("/athena/p" + i, "value " + i);
        }
        parameters.put("/athena/db/host", "127.0.0.1");
        // ssmEndPoint and propertySourceResolvesPrefixedNames read the server's port back through
        // ssm.port() rather than relying on a fixed one.
        ssm = SsmStub.start(0, parameters);
        // Created only when absent, so a server left running from an earlier run does not get a
        // second create for the same bucket.
        if (!s3.doesBucketExistV2(BUCKET)) {
            s3.createBucket(BUCKET);
        }
    }

    @AfterAll
    static void stop() {
        // Only the parameter server is stopped here; the S3 endpoint and everything uploaded to
        // the bucket outlive the test class.
        ssm.stop();
    }

    @DynamicPropertySource
    static void ssmEndPoint(DynamicPropertyRegistry registry) {
        // The supplier is a lambda, so ssm.port() is read when Spring resolves the property while
        // building the context, after start() has set ssm.
        registry.add("ssm.end.point", () -> "http://127.0.0.1:" + ssm.port());
    }

    // Multipart file under form field "file" whose original name is the given name; some upload
    // methods ignore that name and others derive the key from it.
    static MockMultipartFile file(String name, String content) {
        return new MockMultipartFile("file", name, "text/plain", content.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void uploadThenReadLengthAndPresignedDownload() throws Exception {
        // This overload stores the file under the given key; the original name "ignored.txt" plays
        // no part in it.
        S3ObjectId id = s3Service.uploadFile(BUCKET, "docs/notes.txt", file("ignored.txt", "first line\nsecond line"));
        assertEquals("docs/notes.txt", id.getKey());

        // readFromS3 writes the object's lines to standard output, so output is redirected into a
        // buffer and restored in finally even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            s3Service.readFromS3(BUCKET, "docs/notes.txt");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("first line") && printed.toString().contains("second line"));
        // "first line\nsecond line" is 10 + 1 + 11 = 22 bytes; 60 calls exceed the AWS SDK's
        // default connection pool of 50, so a call that kept its connection would leave later ones
        // waiting.
        for (int i = 0; i < 60; i++) {
            assertEquals(22L, s3Service.getFileLength(BUCKET, "docs/notes.txt"), "each call gives back its pooled connection");
        }
        // A missing key yields null rather than an exception.
        assertNull(s3Service.getFileLength(BUCKET, "docs/none.txt"));

        String url = s3Service.getPresignedUrl(id, 60_000);
        assertTrue(url.startsWith(S3_MOCK + "/" + BUCKET + "/docs/notes.txt?"), url);
        // The URL is opened below as a plain stream with no extra headers, so its signature must
        // not require any.
        assertFalse(url.contains("x-amz-server-side-encryption"), "a GET carries no encryption header: " + url);
        // Fetched with no credentials at all: the signature in the query string is the only
        // authorization.
        assertEquals("first line\nsecond line", IOUtils.toString(new URL(url).openStream()));
    }

    @Test
    void awsS3ServiceTakesTheEndpointSetting() throws Exception {
        // The other overload takes the file before the key.
        s3Service.uploadFile(BUCKET, file("a.txt", "default credentials"), "aws/a.txt");
        // The AWSS3Service bean also presigns for the configured s3.end.point rather than a
        // default AWS host.
        String url = awsS3Service.getPresignedUrl(new S3ObjectId(BUCKET, "aws/a.txt"), 60_000);
        assertTrue(url.startsWith(S3_MOCK + "/" + BUCKET + "/aws/a.txt?"), url);
        assertEquals("default credentials", IOUtils.toString(new URL(url).openStream()));
    }

    @Test
    void secureUploadUnderAFolder() throws Exception {
        // S3Mock keeps no canned ACL, so only the key and the content are checked here
        S3ObjectId id = s3Service.secureUploadFile(BUCKET, "secure/", file("id card (1).txt", "secret"));
        // The key is the folder plus the file name with its spaces and parentheses dropped, so "id
        // card (1).txt" becomes "idcard1.txt".
        assertEquals("secure/idcard1.txt", id.getKey());
        assertEquals("secret", s3.getObjectAsString(BUCKET, id.getKey()));
        // A folder given without its trailing slash gets one, so "secure" and "secure/" lead to
        // the same prefix.
        assertEquals("secure/idcard2.txt", s3Service.secureUploadFile(BUCKET, "secure", file("id card (2).txt", "x")).getKey());
    }

    @Test
    void thumbnailIsTwoHundredPixelsHigh() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 800 by 400 blank image; a 200-pixel-high thumbnail that keeps the 2:1 aspect ratio is
        // 400 wide, which the width check confirms.
        ImageIO.write(new BufferedImage(800, 400, BufferedImage.TYPE_INT_RGB), "png", png);
        S3ObjectId id = s3Service.uploadThumbnailForImageStream(BUCKET, "thumbs/truck.png",
                new BufferedInputStream(new ByteArrayInputStream(png.toByteArray())));
        BufferedImage thumbnail = ImageIO.read(s3.getObject(BUCKET, id.getKey()).getObjectContent());
        assertEquals(200, thumbnail.getHeight());
        assertEquals(400, thumbnail.getWidth());
    }

    @Test
    void copiesByKeyAndByUrl() throws Exception {
        s3Service.uploadFile(BUCKET, file("a.txt", "copy me"), "copies/source.txt");
        s3Service.copyFile("s3://" + BUCKET + "/copies/source.txt", BUCKET, "copies/by-url.txt");
        s3Service.copyFile(BUCKET, "copies/by-url.txt", BUCKET, "copies/by-key.txt");
        assertEquals("copy me", s3.getObjectAsString(BUCKET, "copies/by-key.txt"));
    }

    @Test
    void folderStreamUploadAndZipForDownload() throws Exception {
        s3Service.createFolder(BUCKET, "zip");
        // A folder is a zero-length object whose key ends in a slash.
        assertEquals(0L, s3.getObjectMetadata(BUCKET, "zip/").getContentLength());
        // a stream whose available() is less than its length
        s3Service.uploadFileFromInputStream(BUCKET, new BufferedInputStream(new SequenceInputStream(
                new ByteArrayInputStream("o".getBytes(StandardCharsets.UTF_8)), new ByteArrayInputStream("ne".getBytes(StandardCharsets.UTF_8)))), "zip/one.txt");
        // The stream uploaded just above must be read to its end, not for its available() bytes,
        // to come back as "one"; this overload takes the key from the file's original name,
        // "zip/two.txt".
        s3Service.uploadFile(BUCKET, file("zip/two.txt", "two"));

        // Maps each S3 key to the name its entry gets inside the zip; a LinkedHashMap fixes the
        // order the entries are expected in.
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("zip/one.txt", "1.txt");
        entries.put("zip/two.txt", "2.txt");
        List<String> unzipped = new ArrayList<>();
        // Entries are read back in order with their full content, so one assertion checks names,
        // contents and order together.
        try (ZipInputStream zip = new ZipInputStream(s3Service.createZipStreamForDownload(BUCKET, entries))) {
            for (java.util.zip.ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                unzipped.add(entry.getName() + "=" + IOUtils.toString(zip));
            }
        }
        assertEquals(Arrays.asList("1.txt=one", "2.txt=two"), unzipped);
    }

    @Test
    void emptyCredentialsGiveS3Error() {
        // A fresh context without aws.accessKey and aws.secretKey still starts; the missing
        // credentials surface as an S3Error only when a call is made.
        new ApplicationContextRunner().withUserConfiguration(S3Config.class, S3ServiceImpl.class)
                .withPropertyValues("s3.end.point=" + S3_MOCK)
                .run(context -> {
                    S3Error error = assertThrows(S3Error.class, () ->
                            context.getBean(S3Service.class).uploadFile(BUCKET, "x.txt", file("x.txt", "x")));
                    assertEquals("The following parameters cannot be empty AccessKeyId , SecretKey", error.getMessage());
                });
    }

    @Test
    void parametersInBatchesMissingOnesEmptyOrFailing() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            names.add("/athena/p" + i);
        }
        names.add("/athena/none");
        // Thirteen names do not fit in one request of at most ten, so this needs more than one;
        // the missing name still gets an entry, mapped to the empty string.
        Map<String, String> values = parameterStoreService.getParametersByName(names);
        assertEquals(13, values.size());
        assertEquals("value 11", values.get("/athena/p11"));
        assertEquals("", values.get("/athena/none"));

        assertEquals("value 0", parameterStoreService.getRequiredParametersByName(names.subList(0, 12)).get("/athena/p0"));
        // The required variant throws instead and names the missing parameter, while the first
        // twelve on their own succeed.
        IllegalStateException missing = assertThrows(IllegalStateException.class,
                () -> parameterStoreService.getRequiredParametersByName(names));
        assertTrue(missing.getMessage().contains("/athena/none"));
    }

    @Test
    void propertySourceResolvesPrefixedNames() {
        // This environment is built by hand outside the test context, so the endpoint goes in as a
        // system property, cleared in finally so that no later test sees it.
        System.setProperty("ssm.end.point", "http://127.0.0.1:" + ssm.port());
        try {
            StandardEnvironment environment = new StandardEnvironment();
            environment.getPropertySources().addFirst(new ParameterStorePropertySourceImpl("parameterStore",
                    new ParameterStoreSourceImpl(false), "/athena/"));
            // Names under the "/athena/" prefix resolve through the Parameter Store, so the
            // placeholder becomes the stored host.
            assertEquals("jdbc:mysql://127.0.0.1:3306", environment.resolvePlaceholders("jdbc:mysql://${/athena/db/host}:3306"));
            // A name outside the prefix and a name the store lacks both read as null here, unlike
            // the empty string from getParametersByName.
            assertNull(environment.getProperty("/other/db/host"));
            assertNull(environment.getProperty("/athena/none"));
        } finally {
            System.clearProperty("ssm.end.point");
        }
    }
}
