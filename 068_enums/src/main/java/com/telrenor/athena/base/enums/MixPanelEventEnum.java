/*
 * Defines the analytics event types, each bound to a fixed integer id from 1 to 24, and maps an id
 * back to its constant.
 */
package com.telrenor.athena.base.enums;

/**
 * List of the available mix panel events
 */
public enum MixPanelEventEnum {
    ACCOUNT_VIEW(1),
    ADD_NAME(2),
    APP_CONFIG(3),
    CHANGE_LANGUAGE(4),
    CHOOSE_PAYMENT_SCREEN(5),
    FUEL_SCREEN(6),
    HOME_ACTIVITY(7),
    LOGIN_SCREEN(8),
    MY_ADDRESS_SCREEN(9),
    PAYMENT_INFO(10),
    NOTIFICATION_REDIRECT(11),
    REFER_EARN(12),
    POPUP_VIEW(13),
    SELECT_LANGUAGE(14),
    SINGLE_VIEW(15),
    HEARTBEAT(16),
    URL_ROUTER_SCREEN(17),
    RECOMMENDED_LOADS(18),
    STATE_LIST_VIEW(19),
    TRIP_HISTORY(20),
    TUTORIAL_SCREEN(21),
    UPDATE_PROFILE(22),
    ACTIVE_LOADS(23),
    FILTER_SCREEN(24);

    /**
     * Ids are unique and follow declaration order.
     */
    private int id;

    MixPanelEventEnum(int id) {
        this.id = id;
    }

    public static MixPanelEventEnum getById(int id) {
        // Scans all 24 constants linearly; the first match wins.
        for (MixPanelEventEnum e : values()) {
            if (e.id == id) return e;
        }
        // Any id outside 1 to 24, such as 0 or 25, yields null, so callers must check for it.
        return null;
    }

}
