/*
 * Converts extra field values to and from strings and reports their field type.
 */
package com.telrenor.athena.base;

public interface AbstractExtraFieldType {
    public String getFieldType();

    public Object getValueFromString(String valueAsString);

    public String getStringFromValue(Object fieldValue);
}
