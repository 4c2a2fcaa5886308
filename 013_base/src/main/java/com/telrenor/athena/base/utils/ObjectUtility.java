/*
 * Converts loose objects to typed values, mapping anything Spring's ObjectUtils.isEmpty accepts,
 * like null, to null.
 */
package com.telrenor.athena.base.utils;

import org.springframework.util.ObjectUtils;

public class ObjectUtility {

    public static <T> T castObject(Object object, Class<T> classType){
        if(ObjectUtils.isEmpty(object)){
            return null;
        }
        else{
            // Unchecked, so a type mismatch surfaces only at the caller.
            return (T)object;
        }
    }

    public static Long castObjectToLong(Object object){
        if(ObjectUtils.isEmpty(object)){
            return null;
        }else{
            // Parses the toString text, so 42 or "42" become 42L, while other text throws
            // NumberFormatException.
            return Long.parseLong(object.toString());
        }
    }
    public static Integer castObjectToInt(Object object){
        if(ObjectUtils.isEmpty(object)){
            return null;
        }else{
            return Integer.parseInt(object.toString());
        }
    }
}
