/*
 * Holds extra field data, a map from string keys to value lists, through a plain getter and setter
 * that store the reference as given.
 */
package com.telrenor.athena.base.dto;

import java.util.List;
import java.util.Map;

public class AbstractDtoWithExtraFieldsData {
    private Map<String, List<Object>> extraFieldsData;

    public Map<String, List<Object>> getExtraFieldsData() {
        return extraFieldsData;
    }

    public void setExtraFieldsData(Map<String, List<Object>> extraFieldsData) {
        this.extraFieldsData = extraFieldsData;
    }
}
