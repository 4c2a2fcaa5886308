/*
 * Renders a template to a PDF in memory: createPdfFromVelocityTemplate has TemplateDataBinder fill
 * the template with data, then createPdf lays out the resulting markup with ITextRenderer and
 * returns the bytes. A failure while rendering is logged and yields null instead of an exception.
 */
package com.telrenor.athena.base.service.pdf.impl;

import com.telrenor.athena.base.service.pdf.PdfCreator;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xhtmlrenderer.pdf.ITextRenderer;

@Service
public class PdfCreatorImpl implements PdfCreator {

    private static final Logger log = LoggerFactory.getLogger(PdfCreatorImpl.class);

    @Autowired
    private TemplateDataBinder templateDataBinder;

    /**
     * Returns null, not an empty array, when parsing, layout or writing throws, so callers must
     * check the result.
     */
    private byte[] createPdf(String template, String name) {
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            ITextRenderer renderer = new ITextRenderer();
            // Escape standalone ampersands so the document parses as XHTML
            String modifiedTemplate = template.replace(" & ", " &amp; ");
            // Only ampersands with a space on each side are escaped: "A & B" becomes "A &amp; B",
            // while "A&B" is left unchanged. The document must be set, then laid out, before
            // createPDF writes it.
            renderer.setDocumentFromString(modifiedTemplate);
            renderer.layout();
            renderer.createPDF(os);
            log.info("Pdf created successfully name={}", name);
            // ByteArrayOutputStream holds its bytes in memory and needs no closing, so returning
            // its contents here is enough.
            return os.toByteArray();
        } catch (Exception e) {
            log.error("Error creating pdf {}", name, e);
        }
        return null;
    }


    @Override
    public byte[] createPdfFromVelocityTemplate(String templateString, Map<String, Object> data, String name) {
        // Binding runs outside createPdf's try block, so an exception from the binder reaches the
        // caller instead of turning into null.
        String template = templateDataBinder.bindTemplateData(templateString, data);
        log.info("Done with creating pdf name={}", name);
        return createPdf(template, name);
    }
}
