/*
 * Declares one operation that fills a template with data and returns PDF bytes.
 */
package com.telrenor.athena.base.service.pdf;

import java.util.Map;

public interface PdfCreator {

    public byte[] createPdfFromVelocityTemplate(String velocityTemplate, Map<String, Object> data, String name);

}
