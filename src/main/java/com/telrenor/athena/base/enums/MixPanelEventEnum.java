/*
 * Catalogues analytics events by numeric id and tags each with the client systems (SUPPLY, DEMAND
 * or both) that emit it. Callers resolve an event from its id, or collect the ids of every event
 * tagged for a system. The system can be given as a MixPanelSystemEnum constant or as its numeric
 * id, which is matched through MixPanelSystemEnum.getId. Ids run from 1 to 40 with 26 unused, so
 * getById(26) returns null.
 */
package com.telrenor.athena.base.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MixPanelEventEnum {

    ACCOUNT_VIEW (1, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    ADD_NAME (2, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    APP_CONFIG (3, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    CHANGE_LANGUAGE (4, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    CHOOSE_PAYMENT_SCREEN (5, MixPanelSystemEnum.SUPPLY),
    FUEL_SCREEN (6, MixPanelSystemEnum.SUPPLY),
    HOME_ACTIVITY (7, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    LOGIN_SCREEN (8, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    MY_ADDRESS_SCREEN (9, MixPanelSystemEnum.SUPPLY),
    PAYMENT_INFO (10, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    NOTIFICATION_REDIRECT (11, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    REFER_EARN (12, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    POPUP_VIEW (13, MixPanelSystemEnum.SUPPLY),
    SELECT_LANGUAGE (14, MixPanelSystemEnum.SUPPLY),
    SINGLE_VIEW (15, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    HEARTBEAT (16, MixPanelSystemEnum.SUPPLY),
    URL_ROUTER_SCREEN (17, MixPanelSystemEnum.SUPPLY),
    RECOMMENDED_LOADS (18, MixPanelSystemEnum.SUPPLY),
    STATE_LIST_VIEW (19, MixPanelSystemEnum.SUPPLY),
    TRIP_HISTORY (20, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    TUTORIAL_SCREEN (21, MixPanelSystemEnum.SUPPLY),
    UPDATE_PROFILE (22, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    ACTIVE_LOADS (23, MixPanelSystemEnum.SUPPLY),
    FILTER_SCREEN (24, MixPanelSystemEnum.SUPPLY),
    OTP_VERIFICATION (25, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND),
    ADD_LOAD (27, MixPanelSystemEnum.DEMAND),
    PAYMENT (28, MixPanelSystemEnum.DEMAND),
    SPLASH_ACTIVITY (29, MixPanelSystemEnum.DEMAND),
    REPORT_ISSUE (30, MixPanelSystemEnum.DEMAND),
    WEBVIEW (31, MixPanelSystemEnum.DEMAND),
    LOAD_VIEW (32, MixPanelSystemEnum.DEMAND),
    MYORDERS_VIEW (33, MixPanelSystemEnum.DEMAND),
    PAYMENT_VIEW (34, MixPanelSystemEnum.DEMAND),
    WALLET_VIEW  (35, MixPanelSystemEnum.DEMAND),
    WALLET_TRANSACTION_VIEW (36, MixPanelSystemEnum.DEMAND),
    POPUP_DIALOG (37, MixPanelSystemEnum.DEMAND),
    URL_ROUTER (38, MixPanelSystemEnum.DEMAND),
    INTRO_ANIMATION (39, MixPanelSystemEnum.DEMAND),
    NOTIFICATION_DELIVERED (40, MixPanelSystemEnum.SUPPLY, MixPanelSystemEnum.DEMAND);

    private int id;
    /**
     * A fixed-size list backed by the varargs array. It can be read but not grown or shrunk.
     */
    private List<MixPanelSystemEnum> mixPanelSystemEnums;

    /**
     * Each constant passes at least one system. A constant given none would get an empty list and
     * appear in no system's event list.
     */
    MixPanelEventEnum(int id, MixPanelSystemEnum ... systemEnums) {
        this.mixPanelSystemEnums = Arrays.asList(systemEnums);
        this.id = id;
    }

    /**
     * Linear scan in declaration order. An id that no constant carries returns null.
     */
    public static MixPanelEventEnum getById(int id) {
        for(MixPanelEventEnum thisEnum : MixPanelEventEnum.values()) {
            if(thisEnum.id == id) {
                return thisEnum;
            }
        }
        return null;
    }

    /**
     * Builds a new mutable list on each call, in declaration order. For DEMAND the list starts 1,
     * 2, 3, 4, 7 and skips 5 and 6, which are SUPPLY-only. A null system matches no constant and
     * yields an empty list.
     */
    public static List<Integer> getListForSystem(MixPanelSystemEnum system) {
        List<Integer> list = new ArrayList<>();
        for(MixPanelEventEnum eventEnum: MixPanelEventEnum.values()) {
            if(eventEnum.mixPanelSystemEnums.contains(system)) {
                list.add(eventEnum.id);
            }
        }
        return list;
    }

    /**
     * Matches on the numeric system id, so 0 collects DEMAND events and 1 collects SUPPLY events.
     * Any other id returns an empty list.
     */
    public static List<Integer> getListForSystem(int systemId){
        List<Integer> list = new ArrayList<>();
        for(MixPanelEventEnum eventEnum: MixPanelEventEnum.values()) {
            for(MixPanelSystemEnum system: eventEnum.mixPanelSystemEnums) {
                if(system.getId().intValue() == systemId) {
                    list.add(eventEnum.id);
                    // Stops after the first matching system so each event id is added at most
                    // once.
                    break;
                }
            }
        }
        return list;
    }
}
