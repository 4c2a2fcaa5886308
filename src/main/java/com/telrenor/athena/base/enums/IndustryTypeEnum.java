/*
 * Lists industries with a numeric id and a display name. It resolves ids through a lookup function
 * that EnumMapper builds once, keyed on getCode, and it exposes that lookup both statically and
 * through the EnumConvertable contract.
 */
package com.telrenor.athena.base.enums;

import com.telrenor.athena.base.attribute.converter.EnumConvertable;
import com.telrenor.athena.base.utils.EnumMapper;

import java.util.function.Function;

public enum IndustryTypeEnum implements EnumConvertable<IndustryTypeEnum> {

    HEALTHCARE(1, "Healthcare"),
    CHEMICALS(2, "Chemicals"),
    MANUFACTURING(3, "Manufacturing"),
    AUTOMOBILE(4, "Automobile"),
    FMCG(5,"FMCG");

    private Integer id;

    private String displayName;

    /**
     * Built during class initialisation, after every constant exists, so all five ids are
     * available to later lookups.
     */
    private static final Function<Integer, IndustryTypeEnum> lookupById =
            EnumMapper.lookupMap(IndustryTypeEnum.class, IndustryTypeEnum::getCode);

    public static IndustryTypeEnum findById(Integer id) {
        return lookupById.apply(id);
    }

    /**
     * Returns the same field as getId. The lookup map is keyed on this value.
     */
    public Integer getCode() {
        return this.id;
    }

    /**
     * An instance method required by EnumConvertable. It ignores the receiver and delegates to the
     * static lookup, so any constant can resolve any id.
     */
    @Override
    public IndustryTypeEnum getByCode(Integer id) {
        return findById(id);
    }

    IndustryTypeEnum(Integer id, String displayName) {

        this.id = id;
        this.displayName = displayName;
    }

    public Integer getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

}
