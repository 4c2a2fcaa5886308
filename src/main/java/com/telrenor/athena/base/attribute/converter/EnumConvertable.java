/*
 * Contract for enums that convert to and from integer codes.
 */
package com.telrenor.athena.base.attribute.converter;

public interface EnumConvertable<E extends Enum<E> & EnumConvertable<E>> {
    Integer getCode();

    /**
     * Declared on instances, so a lookup needs an existing constant to call it on.
     */
    E getByCode(Integer code);
}
