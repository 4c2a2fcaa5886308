/*
 * Contract for producing PDF bytes from a template and a context map.
 */
package com.telrenor.athena.base.service.pdf;

import com.telrenor.athena.base.exception.ProcessingException;

import java.util.Map;

public interface PdfCreator {
	
	byte[] createPdfFromVelocityTemplate(String velocityTemplate,Map<String,Object> context, String pdfName) throws ProcessingException;

}
