package com.telrenor.athena.utility.service;

public interface EnumConvertable<E extends Enum<E> & EnumConvertable<E>> {
    int getCode();

    E getByCode(Integer code);
}
