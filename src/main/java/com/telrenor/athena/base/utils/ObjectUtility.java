/*
 * Null-tolerant conversions: each method returns null when Spring's ObjectUtils.isEmpty treats the
 * input as empty, such as null, an empty string or an empty collection. Otherwise it casts the
 * input or parses its toString.
 */
package com.telrenor.athena.base.utils;

import org.springframework.util.ObjectUtils;

public class ObjectUtility {

    public static <T> T castObject(Object o, Class<T> classType) {
        if(!ObjectUtils.isEmpty(o)){
            return (T) o;
        } else {
            return null;
        }
    }

    public static Long castObjectToLong(Object o){
        if(!ObjectUtils.isEmpty(o)){
            // Parsing goes through toString, so a Double 12.0 gives "12.0" and throws
            // NumberFormatException.
            return Long.parseLong(o.toString());
        } else {
            return null;
        }

    }

    public static Integer castObjectToInt(Object o){
        if(!ObjectUtils.isEmpty(o)){
            return Integer.parseInt(o.toString());
        } else {
            return null;
        }

    }

    public static Double castObjectToDouble(Object o){
        if(!ObjectUtils.isEmpty(o)){
            return Double.parseDouble(o.toString());
        } else {
            return null;
        }

    }


}
