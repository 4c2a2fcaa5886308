/*
 * Business types keyed by an integer id, looked up by id through a function that EnumMapper builds
 * once and that the EnumConvertable contract reuses.
 */
package com.telrenor.athena.base.enums;

import com.telrenor.athena.base.attribute.converter.EnumConvertable;
import com.telrenor.athena.base.utils.EnumMapper;
import lombok.Getter;

import java.util.function.Function;

@Getter
public enum BusinessTypeEnum implements EnumConvertable<BusinessTypeEnum> {

    SME(1, "SME"),
    COR(2, "Mid-Corporate"),
    RET(3, "Retail");

    private Integer id;
    private String displayName;

    /**
     * Enum static fields are initialized after the constants, so every constant exists when this
     * lookup is built. It is keyed by getCode, which returns id.
     */
    private static final Function<Integer, BusinessTypeEnum> lookupById = EnumMapper.lookupMap(BusinessTypeEnum.class, BusinessTypeEnum::getCode);

    public Integer getCode() {
        return id;
    }

    public static BusinessTypeEnum findById(Integer id) {
        return lookupById.apply(id);
    }

    /**
     * Instance form of the lookup that EnumConvertable requires. The receiver constant plays no
     * part, and only code decides the result.
     */
    @Override
    public BusinessTypeEnum getByCode(Integer code) {
        return BusinessTypeEnum.findById(code);
    }

    BusinessTypeEnum(Integer id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

}
