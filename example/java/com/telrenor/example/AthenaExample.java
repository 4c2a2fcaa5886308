package com.telrenor.example;

import com.telrenor.athena.base.enums.S3FolderEnum;
import com.telrenor.athena.base.utils.InrFormatter;

import java.util.Arrays;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The host's part: a Spring Boot application that loads athena by component scan, as the company's services do,
 * prints the athena beans it wired and calls a few of their jobs. Settings: example/application.properties.
 */
@SpringBootApplication(scanBasePackages = "com.telrenor.athena",
        exclude = {DataSourceAutoConfiguration.class, HibernateJpaAutoConfiguration.class})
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

            // utility, pdf (issue 8): a PDF rendered from a Velocity template
            byte[] pdf = context.getBean(com.telrenor.athena.pdf.PdfCreator.class).createPdfFromVelocityTemplate(
                    "<html><body><p>Consignment note $cn</p></body></html>",
                    java.util.Collections.<String, Object>singletonMap("cn", "CN-1042"), "cn-1042.pdf");
            System.out.println("PDF from a Velocity template -> " + pdf.length + " bytes, starts "
                    + new String(pdf, 0, 8, java.nio.charset.StandardCharsets.US_ASCII).trim());
        }
    }
}
