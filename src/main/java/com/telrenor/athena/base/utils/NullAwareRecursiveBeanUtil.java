/*
 * Bean copier that merges instead of overwriting. BeanUtilsBean's copyProperties calls
 * copyProperty for each property, and this override skips null source values and rebuilds
 * collections, maps and nested beans by calling copyProperties on the same instance. JDK types,
 * enums and arrays pass through unchanged.
 */
package com.telrenor.athena.base.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtilsBean;
import org.apache.commons.beanutils.ConstructorUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.MethodUtils;

public class NullAwareRecursiveBeanUtil extends BeanUtilsBean {

  @Override
  public void copyProperty(Object dest, String name, Object value)
      throws IllegalAccessException, InvocationTargetException {
    // Returning here keeps dest's current value, so a null in the source never clears a field.
    if (value == null) {
      return;
    }
    try {
      if (value instanceof Collection) {
        Collection<Object> valueList = (Collection<Object>) value;
        Collection<Object> propDestList =
            getCollectionInstance(value);
        // Each element is copied into a new instance made by its class's no-argument constructor;
        // null, enum and JDK elements are added as they are.
        for (Object org : valueList) {
          Object propDest = getInstance(org);
          if (propDest != org) {
            copyProperties(propDest, org);
          }
          propDestList.add(propDest);
        }
        value = propDestList;
      } else if (value instanceof Enum) {
        // Do nothing like String
      } else if (value instanceof Map) {
        Map<Object, Object> valueMap = (Map<Object, Object>) value;
        // Always a HashMap whatever the source type; keys are reused and only the values are
        // copied.
        Map<Object, Object> propDestMap = new HashMap<>();
        for (Entry<Object, Object> entry : valueMap.entrySet()) {
          Object vDest = getInstance(entry.getValue());
          if (vDest != entry.getValue()) {
            copyProperties(vDest, entry.getValue());
          }
          propDestMap.put(entry.getKey(), vDest);
        }
        value = propDestMap;
      } else if (!value.getClass().isArray() && !value.getClass().getName().startsWith("java.")) {
        // A nested bean merges into the object dest already holds, so that object's non-null
        // fields survive; a missing getter raises NoSuchMethodException, wrapped below.
        Object propDest = MethodUtils.invokeMethod(dest,
            "get" + StringUtils.capitalize(name), new Object[] {});

        if (propDest == null) {
          propDest = ConstructorUtils.invokeConstructor(value.getClass(), null);
        }
        copyProperties(propDest, value);
        value = propDest;

      }
    } catch (NoSuchMethodException | InstantiationException e) {
      throw new InvocationTargetException(e);
    }

    super.copyProperty(dest, name, value);
  }

  private Collection<Object> getCollectionInstance(Object value)
      throws NoSuchMethodException, IllegalAccessException,
      InvocationTargetException, InstantiationException {
    // LinkedHashSet keeps the source's iteration order; other collection types need a no-argument
    // constructor.
    if (value instanceof List) {
      return new ArrayList<>();
    } else if (value instanceof Set) {
      return new LinkedHashSet<>();
    } else {
      return (Collection<Object>) ConstructorUtils
          .invokeConstructor(value.getClass(), null);
    }
  }

  private Object getInstance(Object source) throws NoSuchMethodException,
      IllegalAccessException, InvocationTargetException, InstantiationException {
    // null, enum and JDK values are kept as they are
    if (source == null || source instanceof Enum || source.getClass().getName().startsWith("java.")) {
      return source;
    } else {
      return ConstructorUtils.invokeConstructor(source.getClass(), null);
    }
  }
}
