/*
 * Builds populated test objects by reflection. The public list method creates the requested number
 * of instances through their no-argument constructors and fills simple fields (primitives,
 * wrappers, strings, enums) from option lists or per-type defaults. It then recurses into
 * collection and other object fields, passing a dot-joined path so that nested option keys read
 * like "address.city". The single-object variants either keep the first element of that list or,
 * in the class-keyed variant, fill one instance by field type alone. Failures to instantiate are
 * logged and become null or an empty list.
 */
package com.telrenor.athena.base.service.impl;

import com.google.common.collect.ImmutableMap;
import com.telrenor.athena.base.service.MockResponseService;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class MockResponseServiceImpl implements MockResponseService {

    private static final Logger log = LoggerFactory.getLogger(MockResponseServiceImpl.class);

    /**
     * Defaults are looked up by a field's exact declared type, so only these five classes get one;
     * a primitive int field, for instance, matches no key here and keeps its initial value.
     */
    private static final Map<Class, Object> defaultValuesForClassMap = ImmutableMap.<Class, Object>builder()
            .put(String.class, "Mock Object")
            .put(Integer.class, 1)
            .put(Long.class, 1l)
            .put(Double.class, 1.0)
            .put(Boolean.class, false).build();

    /**
     * Fills one instance, choosing options by field type rather than by name: three String fields
     * with options ["a","b"] get a, b, a, in the order getDeclaredFields returns them, which is
     * not guaranteed. Only fields declared on the class itself are touched, not inherited ones.
     * Any exception, including a null map or a missing no-argument constructor, is logged and
     * yields null.
     */
    @Override
    public <T> T mockResponse(Class<T> clazz, Map<Class, List<Object>> classVsObjectOptionsMap) {

        try {
            T t = clazz.newInstance();

            Field[] fields = clazz.getDeclaredFields();
            // Grouping by declared type lets one option list be spread over every field that
            // shares that type.
            Map<Class, List<Field>> classVsFieldListMap = Arrays.stream(fields).filter(MockResponseServiceImpl::isInstanceField).collect(Collectors.groupingBy(Field::getType));
            classVsFieldListMap.keySet().stream().forEach(
                    fieldClass -> {
                        List<Object> optionList = classVsObjectOptionsMap.get(fieldClass);
                        if(CollectionUtils.isEmpty(optionList)) {
                            // Option list for this field class not found
                            setDefaultValue(Collections.singletonList(t),  classVsFieldListMap.get(fieldClass));
                        } else {
                            List<Field> fieldsToSet = classVsFieldListMap.get(fieldClass);
                            for(int i = 0; i < fieldsToSet.size(); i++) {
                                Field field = fieldsToSet.get(i);
                                int totalOptions = optionList.size();

                                try {
                                    field.setAccessible(true);
                                    // An option of the wrong type makes Field.set throw
                                    // IllegalArgumentException, which this catch does not handle,
                                    // so the outer catch logs it and the method returns null.
                                    field.set(t, optionList.get(i % totalOptions));
                                } catch (IllegalAccessException e1) {
                                    log.error(String.format("Unable to set default value for field: %s", field.toGenericString()), e1);
                                }
                            }
                        }
                    }
            );
            return t;

        } catch (Exception e) {
            log.error(String.format("Unable to generate mockResponse for class: %s", clazz.toGenericString()), e);
        }

        return null;
    }

    /**
     * Builds a full list of collectionSize objects and keeps the first; a size of zero or a failed
     * build gives null. The size still decides how many elements nested collections get.
     */
    @Override
    public <T> T mockResponse(Class<T> clazz, int collectionSize, Map<String, List<Object>> optionsMap) {
        return mockResponseList(clazz, collectionSize, optionsMap).stream().findFirst().orElse(null);
    }

    @Override
    public <T> List<T> mockResponseList(Class<T> clazz, int size, Map<String, List<Object>> fieldNameVsObjectOptionsMap) {
        return mockResponseList(clazz, size, fieldNameVsObjectOptionsMap, "");
    }

    /**
     * Works in three passes over the declared instance fields: simple fields first, which also
     * creates the instances, then collection fields, then every remaining object field.
     * currentNestedString is the dot path of the field being filled, empty at the root, and
     * prefixes every option key looked up below it.
     */
    private <T> List<T> mockResponseList(Class<T> clazz, int size, Map<String, List<Object>> fieldNameVsObjectOptionsMap, String currentNestedString) {

        List<Field> instanceFields = Arrays.stream(clazz.getDeclaredFields()).filter(MockResponseServiceImpl::isInstanceField).collect(Collectors.toList());
        List<Field> simpleFields = instanceFields.stream().filter(MockResponseServiceImpl::isSimpleField).collect(Collectors.toList());
        // If instantiation fails this is an empty list; the later passes still recurse into nested
        // classes but have no objects to set.
        List<T> ret = mockSimpleFieldsAndReturnList(clazz, size, simpleFields, fieldNameVsObjectOptionsMap, currentNestedString);

        // For each collection field, generate a mock list and assign it to every object

        List<Field> collectionFields = instanceFields.stream().filter(MockResponseServiceImpl::isCollectionField).collect(Collectors.toList());

        for(Field field : collectionFields) {

            Class<?> collectionClass = null;
            Type collectionType = field.getGenericType();

            // Only a parameterized declaration such as List<Item> yields an element class, taken
            // from its first type argument.
            if(collectionType instanceof ParameterizedType) {
                collectionClass = (Class) ((ParameterizedType) collectionType).getActualTypeArguments()[0];
            }

            // At the root the key is just the field name, e.g. "items"; one level down under
            // "order" it becomes "order.items".
            String fieldPath = StringUtils.isEmpty(currentNestedString) ? field.getName() : currentNestedString + "." +field.getName();
            if(isSimpleClass(collectionClass)) {
                // A list of simple values: size elements from its options or the type's default value
                List<Object> optionList = CollectionUtils.isEmpty(fieldNameVsObjectOptionsMap) ? null : fieldNameVsObjectOptionsMap.get(fieldPath);
                List<Object> values = new LinkedList<>();
                for(int i = 0; i < size; i++) {
                    // With options [x, y] and size 3 the values are x, y, x; without options each
                    // value is the element type's default, which is null for types outside the
                    // default map.
                    values.add(CollectionUtils.isEmpty(optionList) ? defaultValuesForClassMap.get(collectionClass) : optionList.get(i % optionList.size()));
                }
                // A Set field receives a HashSet, which collapses repeats: size 3 with no options
                // gives three "Mock Object" strings and a set of one. The same collection instance
                // is stored in every object, so changing it through one object changes it for all.
                setFieldValueInAll(ret, field, Set.class.isAssignableFrom(field.getType()) ? new HashSet<>(values) : values);
                continue;
            }

            // a collection of the class's own type stays empty, else it would have no end
            List<?> elements = collectionClass == clazz ? new LinkedList<>() : mockResponseList(collectionClass, size, fieldNameVsObjectOptionsMap, fieldPath);
            // Nested elements are built with the same size and the same option map, keyed under
            // this field's path; this list or set instance is also shared by every object.
            setFieldValueInAll(ret, field, Set.class.isAssignableFrom(field.getType()) ? new HashSet<>(elements) : elements);
        }

        // Everything neither simple nor a Collection lands here, including Map fields and other
        // nested objects.
        List<Field> remainingFields = instanceFields.stream().filter(MockResponseServiceImpl::isNormalClassField).collect(Collectors.toList());

        for(Field field : remainingFields) {

            Class<?> fieldClass = field.getType();
            Type fieldType = field.getGenericType();

            if(fieldType instanceof ParameterizedType) {
                // For a generic type such as Holder<X> the raw class is instantiated and the type
                // arguments are ignored.
                fieldClass = (Class) ((ParameterizedType) fieldType).getRawType();
            }

            // A full list of size objects is built for the nested class but only its first element
            // is used, and that one instance is assigned to every parent object. A field of the
            // class's own type is set to null, and a class that cannot be instantiated, such as an
            // interface, also ends as null.
            setFieldValueInAll(ret, field, fieldClass == clazz ? null : mockResponseList(fieldClass, size, fieldNameVsObjectOptionsMap, StringUtils.isEmpty(currentNestedString) ? field.getName() : currentNestedString + "." +field.getName()).stream().findFirst().orElse(null));
        }


        return ret;
    }


    /**
     * Creates returnSize instances through the no-argument constructor and fills each simple field
     * in turn; reduce acts as a fold that mutates and returns the same list. Any exception,
     * including an option whose type does not fit the field, is logged and the whole result
     * becomes an empty list.
     */
    private <T> List<T> mockSimpleFieldsAndReturnList(Class<T> clazz, int returnSize, List<Field> simpleFieldList, Map<String, List<Object>> fieldNameVsObjectOptionsMap, String currentNestedString) {
        try {
            List<T> tList = new LinkedList<>();

            for(int i = 0; i < returnSize; i++) {
                tList.add(clazz.newInstance());
            }

            return simpleFieldList.stream().reduce(tList, (ret, classField) -> {

                List<Object> optionList = null;
                if (!CollectionUtils.isEmpty(fieldNameVsObjectOptionsMap)) {
                    // Options are looked up by the field's full dot path, not by its type.
                    optionList = fieldNameVsObjectOptionsMap.get(StringUtils.isEmpty(currentNestedString) ? classField.getName() : currentNestedString + "." + classField.getName());
                }

                if(!CollectionUtils.isEmpty(optionList)) {
                    // Set the options from this list
                    int idx = 0;

                    for(int i = 0; i < ret.size(); i++) {
                        try {
                            if(!classField.isAccessible()) classField.setAccessible(true);
                            classField.set(ret.get(i), optionList.get(idx++));
                        } catch (IllegalAccessException ex1) {
                            log.error(String.format("Unable to set field: %s", classField.toGenericString()), ex1);
                        }

                        // idx wraps after each assignment, so options [x, y] over three objects
                        // give x, y, x; a list longer than the object count leaves its tail
                        // unused.
                        idx = idx % optionList.size();
                    }

                } else {
                    // Assign default values
                    setDefaultValue(ret, classField);
                }
                return ret;

            }, (ret1, ret2) -> {

                // Merge two objects
                for(int i = 0 ; i < ret1.size(); i++) {
                    T t1 = ret1.get(i);
                    T t2 = ret2.get(i);

                    setNonNullValuesFromAnotherObject(t1, t2, clazz);
                    setNonNullValuesFromAnotherObject(t2, t1, clazz);
                }

                return ret1;
            });

        } catch (Exception ex) {
            log.error(String.format("Unable to generate a list of mock responses for class: %s", clazz.toGenericString()), ex);

            return Collections.emptyList();
        }
    }


    /**
     * Used by the class-keyed mockResponse to default a whole group of same-typed fields on one
     * object.
     */
    private <T> void setDefaultValue(List<T> tList, List<Field> fieldList) {
        for(Field field : fieldList) {
            setDefaultValue(tList, field);
        }
    }

    /**
     * Fields whose type has no entry in the default map are left as they are rather than set to
     * null.
     */
    private <T> void setDefaultValue(List<T> tList, Field classField) {
        Object defaultValue = defaultValuesForClassMap.get(classField.getType());
        if(defaultValue != null) {
            setFieldValueInAll(tList, classField, defaultValue );
        }
    }

    /**
     * Stores the same value reference in every object. Only IllegalAccessException is caught and
     * logged per object; a value that does not fit the field type throws IllegalArgumentException
     * out of this method.
     */
    private <T> void setFieldValueInAll(List<T> tList, Field field, Object value) {
        for(T t : tList) {
            try {
                if(!field.isAccessible()) field.setAccessible(true);
                field.set(t, value );
            } catch (IllegalAccessException ex) {
                log.error(String.format("Unable to set field: %s", field.toGenericString()), ex);
            }
        }
    }

    /**
     * Copies into target each declared field of clazz that is null there and non-null in source.
     */
    private <T> void setNonNullValuesFromAnotherObject(T target, T source, Class clazz) {
        Arrays.asList(clazz.getDeclaredFields()).stream().filter(field -> {
            try {
                return field.get(target) == null;
            } catch (IllegalAccessException ex) {
                log.error(String.format("Unable to get field %s in t1: ", field.toGenericString()), ex);
                return false;
            }
        }).forEach(field -> {
            try {
                Object nonNullFieldValue = field.get(source);
                if (nonNullFieldValue != null) {
                    if(!field.isAccessible()) field.setAccessible(true);
                    field.set(target, nonNullFieldValue);
                }
            } catch (IllegalAccessException ex) {
                log.error(String.format("Unable to set field %s in t1: ", field.toGenericString()), ex);
            }
        });
    }


    private static boolean isSimpleField(Field field) {
        return isSimpleClass(field.getType());
    }

    // An enum takes its option or stays null
    private static boolean isSimpleClass(Class<?> clazz) {
        // String.class.isAssignableFrom matches only String itself, since String is final; the
        // primitive check also covers the wrapper classes.
        return ClassUtils.isPrimitiveOrWrapper(clazz) || String.class.isAssignableFrom(clazz) || clazz.isEnum();
    }

    private static boolean isInstanceField(Field field) {
        return !Modifier.isStatic(field.getModifiers());
    }

    private static boolean isCollectionField(Field field) {
        // Matches on the declared type, so a Map or an array is not a collection here and goes
        // down the object-field path.
        return Collection.class.isAssignableFrom(field.getType());
    }

    private static boolean isNormalClassField(Field field) {
        return !isSimpleField(field) && !isCollectionField(field);
    }
}
