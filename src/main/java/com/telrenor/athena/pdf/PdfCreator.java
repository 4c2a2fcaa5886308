/*
 * Declares how a Velocity template and its context map are turned into PDF bytes, with failures
 * reported as ProcessingException.
 */
package com.telrenor.athena.pdf;

import com.telrenor.athena.base.exception.ProcessingException;

import java.util.Map;

public interface PdfCreator {

  public byte[] createPdfFromVelocityTemplate(String velocityTemplate, Map<String, Object> context,
      String pdfName) throws ProcessingException;
}
