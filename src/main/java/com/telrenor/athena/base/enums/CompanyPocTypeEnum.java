/*
 * Ties the integer codes 1 and 2 to two point-of-contact kinds and turns a code back into its
 * constant through one lookup built at class load.
 */
package com.telrenor.athena.base.enums;

import com.telrenor.athena.base.attribute.converter.EnumConvertable;
import com.telrenor.athena.base.utils.EnumMapper;

import java.util.function.Function;

public enum CompanyPocTypeEnum implements EnumConvertable<CompanyPocTypeEnum> {

    SALES(1),
    SERVICE(2);

    private Integer code;

    /**
     * Enum constants are created before this static field, so every code is already set when the
     * lookup reads getCode.
     */
    private static final Function<Object, CompanyPocTypeEnum> lookupByCodeFunc = EnumMapper.lookupMap(CompanyPocTypeEnum.class, CompanyPocTypeEnum::getCode);

    public static CompanyPocTypeEnum findByCode(Integer code) {
        return lookupByCodeFunc.apply(code);
    }

    @Override
    public CompanyPocTypeEnum getByCode(Integer code) {
        // Ignores this constant and delegates to the shared static lookup.
        return CompanyPocTypeEnum.findByCode(code);
    }

    public Integer getCode() {
        return code;
    }

    private CompanyPocTypeEnum(Integer code) {
        this.code = code;
    }
}
