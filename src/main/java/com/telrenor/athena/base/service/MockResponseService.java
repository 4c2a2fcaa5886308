package com.telrenor.athena.base.service;

import java.util.List;
import java.util.Map;

/**
 * The first overload keys options by field class; the other two key them by dotted field path. In
 * the second overload, collectionSize sets the size of collection fields and is not a count of
 * returned objects.
 */
public interface MockResponseService {

    /** Populates an object of the given class using the values mentioned in the map for each field class. Fields whose
     * class is not in the map get a default value where one is known*/
    public <T> T mockResponse(Class<T> clazz, Map<Class,List<Object>> classVsObjectOptionsMap);


    /** Returns one object of the given class and given collection size, or null if none can be made */
    public <T> T mockResponse(Class<T> clazz, int collectionSize, Map<String, List<Object>> optionsMap);

    /**
     * Used to generate a list of {@param size} number of {@param clazz.class} by setting field values from the {@param fieldNameVsObjectOptionsMap} map.
     *
     * Assumptions:
     *
     * 1. Keys are the path of the parent field and the field name joined by a dot.
     * 2. For simple (primitive/String) type fields, values are assigned consecutively as mentioned in the list, in a round robin fashion if the size is greater than list size; without a list a default value is assigned where one is known.
     * 3. For collection fields, a generated list of {@param size} elements (a set, without repeats, for a Set field; none for a collection of the class's own type) is assigned to every object.
     *
     */
    public <T> List<T> mockResponseList(Class<T> clazz, int size, Map<String, List<Object>> fieldNameVsObjectOptionsMap
    );
}
