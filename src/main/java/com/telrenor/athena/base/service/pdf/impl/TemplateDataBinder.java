package com.telrenor.athena.base.service.pdf.impl;

import java.io.StringWriter;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.springframework.stereotype.Component;

/**
 * Binds the values of a context into a Velocity template given as a string; the PDF creators render the result.
 */
@Component
public class TemplateDataBinder {
	
	/**
	 * One engine serves every call. It is initialised once, when the bean is built, and evaluate
	 * must not run before that.
	 */
	private final VelocityEngine velocityEngine = new VelocityEngine();
	
	public TemplateDataBinder() {
		velocityEngine.init();
	}
	
	public String bindTemplateData(String velocityTemplate, Map<String, Object> context) {
		StringWriter writer = new StringWriter();
		// The name "template" only labels the source in Velocity's log and error messages. Names
		// missing from the context are left in the output as written.
		velocityEngine.evaluate(new VelocityContext(context), writer, "template", velocityTemplate);
		return writer.toString();
	}
	
}
