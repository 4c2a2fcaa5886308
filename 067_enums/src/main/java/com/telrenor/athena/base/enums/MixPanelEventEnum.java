/*
 * Catalogues tracked events, each paired with the system it belongs to and a numeric id. Lookups
 * go from an id to its constant, and from a system (given as a constant or its numeric id) to the
 * ids of its events. Each lookup scans values() in declaration order.
 */
package com.telrenor.athena.base.enums;

import java.util.ArrayList;
import java.util.List;

public enum MixPanelEventEnum {

    // ----------------------- SUPPLY EVENTS -----------------------------------

    ACCOUNT_VIEW(MixPanelSystemEnum.SUPPLY, 1),
    ADD_NAME(MixPanelSystemEnum.SUPPLY, 2),
    APP_CONFIG(MixPanelSystemEnum.SUPPLY, 3),
    CHANGE_LANGUAGE(MixPanelSystemEnum.SUPPLY, 4),
    CHOOSE_PAYMENT_SCREEN(MixPanelSystemEnum.SUPPLY, 5),
    FUEL_SCREEN(MixPanelSystemEnum.SUPPLY, 6),
    HOME_ACTIVITY(MixPanelSystemEnum.SUPPLY, 7),
    LOGIN_SCREEN(MixPanelSystemEnum.SUPPLY, 8),
    MY_ADDRESS_SCREEN(MixPanelSystemEnum.SUPPLY, 9),
    PAYMENT_INFO(MixPanelSystemEnum.SUPPLY, 10),
    NOTIFICATION_REDIRECT(MixPanelSystemEnum.SUPPLY, 11),
    REFER_EARN(MixPanelSystemEnum.SUPPLY, 12),
    POPUP_VIEW(MixPanelSystemEnum.SUPPLY, 13),
    SELECT_LANGUAGE(MixPanelSystemEnum.SUPPLY, 14),
    SINGLE_VIEW(MixPanelSystemEnum.SUPPLY, 15),
    HEARTBEAT(MixPanelSystemEnum.SUPPLY, 16),
    URL_ROUTER_SCREEN(MixPanelSystemEnum.SUPPLY, 17),
    RECOMMENDED_LOADS(MixPanelSystemEnum.SUPPLY, 18),
    STATE_LIST_VIEW(MixPanelSystemEnum.SUPPLY, 19),
    TRIP_HISTORY(MixPanelSystemEnum.SUPPLY, 20),
    TUTORIAL_SCREEN(MixPanelSystemEnum.SUPPLY, 21),
    UPDATE_PROFILE(MixPanelSystemEnum.SUPPLY, 22),
    ACTIVE_LOADS(MixPanelSystemEnum.SUPPLY, 23),
    FILTER_SCREEN(MixPanelSystemEnum.SUPPLY, 24);


    /**
     * Every constant here passes a non-null system, which getListForSystem relies on when it calls
     * equals and getId on this field.
     */
    private MixPanelSystemEnum mixPanelSystemEnum;
    private int id;

    MixPanelEventEnum(MixPanelSystemEnum mixPanelSystemEnum, int id){
        this.mixPanelSystemEnum = mixPanelSystemEnum;
        this.id = id;
    }

    /**
     * Returns the first constant whose id matches, else null, so callers must check: getById(5)
     * gives CHOOSE_PAYMENT_SCREEN, getById(0) gives null.
     */
    public static MixPanelEventEnum getById(int id) {

        for(MixPanelEventEnum mixPanelEventEnum: values()){
            if(mixPanelEventEnum.id == id) return mixPanelEventEnum;
        }
        return null;
    }

    /**
     * A null argument matches nothing and yields an empty list, since equals(null) is false.
     */
    public static List<Integer> getListForSystem(MixPanelSystemEnum mixPanelSystemEnum){
        List<Integer> list = new ArrayList<>();
        for(MixPanelEventEnum mixPanelEventEnum: values()){
            if( mixPanelEventEnum.mixPanelSystemEnum.equals(mixPanelSystemEnum) ) list.add(mixPanelEventEnum.id);
        }
        return list;
    }

    /**
     * Matches on the system's numeric id rather than the constant; intValue() would throw if a
     * system's getId returned null.
     */
    public static List<Integer> getListForSystem(int systemId){
        List<Integer> list = new ArrayList<>();
        for(MixPanelEventEnum mixPanelEventEnum: values()){
            if( mixPanelEventEnum.mixPanelSystemEnum.getId().intValue() == systemId ) list.add(mixPanelEventEnum.id);
        }
        return list;
    }
}
