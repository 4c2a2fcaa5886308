/*
 * Renders a Velocity HTML template to PDF through two PdfCreator beans, the base-service one and
 * the athena one, then reads the bytes back with PDFBox to check the merged text. One test fills
 * variables and a foreach loop from a context map. The other passes markup that isn't well-formed
 * and expects a ProcessingException whose message names the requested file.
 */
package com.telrenor.athena.pdf;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.service.pdf.impl.TemplateDataBinder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Both implementation classes share the simple name PdfCreatorImpl, so they are listed fully
 * qualified and injected below through their two different interface types.
 */
@SpringJUnitConfig({TemplateDataBinder.class, com.telrenor.athena.base.service.pdf.impl.PdfCreatorImpl.class,
        com.telrenor.athena.pdf.impl.PdfCreatorImpl.class})
class PdfCreatorTest {

    // $cnNumber, $consignor and $items are filled from the context, and #foreach emits one
    // paragraph per list item, so two items give two Charge lines.
    private static final String TEMPLATE = "<html><body><h1>Consignment note $cnNumber</h1>"
            + "<p>Consignor: $consignor</p>"
            + "#foreach($item in $items)<p>Charge: $item</p>#end"
            + "<p>Loading & unloading extra</p></body></html>";

    @Autowired
    private com.telrenor.athena.base.service.pdf.PdfCreator pdfCreator;
    @Autowired
    private PdfCreator athenaPdfCreator;

    @Test
    void pdfFromTemplateWithContextValues() throws Exception {
        Map<String, Object> context = new HashMap<>();
        context.put("cnNumber", "CN-1042");
        context.put("consignor", "Acme Logistics");
        context.put("items", Arrays.asList("Freight 12,500", "Toll 850"));

        byte[] pdf = pdfCreator.createPdfFromVelocityTemplate(TEMPLATE, context, "cn-1042.pdf");

        // PDFTextStripper extracts the page text, and try-with-resources closes the loaded
        // document.
        try (PDDocument document = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(document);
            for (String expected : Arrays.asList("Consignment note CN-1042", "Consignor: Acme Logistics",
                    "Charge: Freight 12,500", "Charge: Toll 850", "Loading & unloading extra")) {
                assertTrue(text.contains(expected), () -> expected + " not in " + text);
            }
        }
    }

    @Test
    void templateThatIsNotXhtmlFails() {
        ProcessingException error = assertThrows(ProcessingException.class, () -> athenaPdfCreator
                .createPdfFromVelocityTemplate("<html><body><p>$name</body></html>", new HashMap<>(), "broken.pdf"));
        assertTrue(error.getMessage().contains("broken.pdf"));
    }
}
