package com.telrenor.athena.base.enums;

public enum RequestSourceEnum {


    /**
     * This is used for RequestSourceEnum(Request Source)
     * source post body value can be from the below enum value
     */

    WEB(1),

    APP(3),

    WAP(5),

    ME(7),

    DEMAND(8),

    SUPPLY(9),

    INLAND(10),

    CE(11),

    PA(12),

    SDK(13),

    RECOM(14);


    /**
     * Ids are explicit and have gaps, so ordinal() does not equal the id.
     */
    private int id ;
    RequestSourceEnum (int id) {
        this.id = id ;

    }
    public int getId() {
        return id ;
    }


}
