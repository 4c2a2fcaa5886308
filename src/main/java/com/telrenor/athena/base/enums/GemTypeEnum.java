/*
 * Ranks gem tiers from BRONZE (1) to DIAMOND (5) and maps a code back to its tier, returning null
 * for null or unknown codes.
 */
package com.telrenor.athena.base.enums;

public enum GemTypeEnum {

    BRONZE(1),
    SILVER(2),
    RUBY(3),
    GOLD(4),
    DIAMOND(5);

    private final Integer code;


    /**
     * The null check comes before unboxing. Any code outside 1 to 5 returns null.
     */
    public static GemTypeEnum findByCode(Integer code){

        if(code != null){
            for(GemTypeEnum type : GemTypeEnum.values()){
                if(type.code.intValue() == code.intValue())
                    return type;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    GemTypeEnum(int code) {
        this.code = code;
    }
}
