/*
 * Fills a Velocity template with a context map through the injected binder, then parses the
 * resulting HTML with ITextRenderer and returns the PDF as a byte array. A failure in either step
 * is logged along with the template, context and PDF name, then rethrown as ProcessingException.
 */
package com.telrenor.athena.pdf.impl;

import com.telrenor.athena.base.exception.ProcessingException;
import com.telrenor.athena.base.service.pdf.impl.TemplateDataBinder;
import com.telrenor.athena.pdf.PdfCreator;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.xhtmlrenderer.pdf.ITextRenderer;

@Service("athena-pdf-creator")
public class PdfCreatorImpl implements PdfCreator {

  private static final Logger log = LoggerFactory.getLogger(PdfCreatorImpl.class);

  @Autowired
  private TemplateDataBinder templateDataBinder;

  private byte[] createPdf(String htmlTemplate, String pdfName) throws Exception {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    ITextRenderer renderer = new ITextRenderer();

    //HTML PARSER REQUIRES AMPERSAND IN ESCAPED FORM. SO WE REPLACE " & "
    //WITH " &amp; " BEFORE PARSING
    renderer.setDocumentFromString(htmlTemplate.replace(" & ", " &amp; "));
    // Layout must run before createPDF writes to the stream. The replacement above only matches an
    // ampersand with a space on each side, so text such as "A&B" reaches the parser unchanged.
    renderer.layout();
    renderer.createPDF(outputStream);
    log.info("Pdf created successfully name={}", pdfName);
    return outputStream.toByteArray();
  }

  @Override
  public byte[] createPdfFromVelocityTemplate(String velocityTemplate, Map<String, Object> context,
      String pdfName) throws ProcessingException {
    try {
      String renderedHtml = templateDataBinder.bindTemplateData(velocityTemplate, context);
      return createPdf(renderedHtml, pdfName);
    } catch (Exception e) {
      String error =
          String.format(
              "error [%s] while generating pdf from template [%s], context [%s] for pdf name [%s]",
              e.getMessage(), velocityTemplate, context, pdfName);
      // The stack trace goes only to the log, and the thrown ProcessingException carries just the
      // formatted message.
      log.error(error, e);
      throw new ProcessingException(error);
    }
  }
}
