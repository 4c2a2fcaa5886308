/*
 * Converts loosely typed values to a requested type, returning null for anything Spring's
 * ObjectUtils.isEmpty treats as empty, such as null or "".
 */
package com.telrenor.athena.base.utils;

import org.springframework.util.ObjectUtils;

public class ObjectUtility {
    public static <T>T castObject(Object obj,Class<T> classType){
        if(ObjectUtils.isEmpty(obj))
            return null;
        else
            return (T)obj;
    }

    public static Long castObjectToLong(Object value){
        if(ObjectUtils.isEmpty(value)){
            return null;
        }
        // Parses the value's text form, so "42" gives 42L, while "4.2" throws
        // NumberFormatException.
        return Long.parseLong(value.toString());
    }

    public static Integer castObjectToInt(Object value) {
        if(ObjectUtils.isEmpty(value)){
            return null;
        }
        return Integer.parseInt(value.toString());
    }
}
