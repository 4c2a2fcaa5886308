/*
 * Tags analytics events with a numeric id and the MixPanelSystemEnum systems they belong to, so
 * callers can resolve an event from its id or collect every event id a given system reports.
 */
package com.telrenor.athena.base.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum MixPanelEventEnum {

	ACCOUNT_VIEW(1,MixPanelSystemEnum.SUPPLY),
	ADD_NAME(2,MixPanelSystemEnum.SUPPLY),
	APP_CONFIG(3,MixPanelSystemEnum.SUPPLY,MixPanelSystemEnum.DEMAND),
	CHANGE_LANGUAGE(4,MixPanelSystemEnum.SUPPLY,MixPanelSystemEnum.DEMAND),
	CHOOSE_PAYMENT_SCREEN(5,MixPanelSystemEnum.SUPPLY),
	FUEL_SCREEN(6,MixPanelSystemEnum.SUPPLY),
	HOME_ACTIVITY(7,MixPanelSystemEnum.SUPPLY),
	LOGIN_SCREEN(8,MixPanelSystemEnum.SUPPLY),
	MY_ADDRESS_SCREEN(9,MixPanelSystemEnum.SUPPLY),
	PAYMENT_INFO(10,MixPanelSystemEnum.SUPPLY),
	NOTIFICATION_REDIRECT(11,MixPanelSystemEnum.SUPPLY),
	REFER_EARN(12,MixPanelSystemEnum.SUPPLY),
	POPUP_VIEW(13,MixPanelSystemEnum.SUPPLY),
	SELECT_LANGUAGE(14,MixPanelSystemEnum.SUPPLY),
	SINGLE_VIEW(15,MixPanelSystemEnum.SUPPLY),
	HEARTBEAT(16,MixPanelSystemEnum.SUPPLY),
	URL_ROUTER_SCREEN(17,MixPanelSystemEnum.SUPPLY),
	RECOMMENDED_LOADS(18,MixPanelSystemEnum.SUPPLY),
	STATE_LIST_VIEW(19,MixPanelSystemEnum.SUPPLY),
	TRIP_HISTORY(20,MixPanelSystemEnum.SUPPLY),
	TUTORIAL_SCREEN(21,MixPanelSystemEnum.SUPPLY),
	UPDATE_PROFILE(22,MixPanelSystemEnum.SUPPLY),
	ACTIVE_LOADS(23,MixPanelSystemEnum.SUPPLY),
	FILTER_SCREEN(24,MixPanelSystemEnum.SUPPLY),
	OTP_VERIFICATION(25,MixPanelSystemEnum.SUPPLY,MixPanelSystemEnum.DEMAND);
	;

	private int id;
	/**
	 * Fixed-size list backed by the constructor's varargs array; an event may belong to one or
	 * both systems.
	 */
	private List<MixPanelSystemEnum> mixPanelSystemEnums;

	private MixPanelEventEnum(int id, MixPanelSystemEnum ... mixPanelSystemEnums){
		this.mixPanelSystemEnums = Arrays.asList(mixPanelSystemEnums);
		this.id = id;
	}

	/**
	 * Linear scan of the constants; an id outside 1 to 25 yields null.
	 */
	public static MixPanelEventEnum getById(int id) {
		for (MixPanelEventEnum thisEnum : MixPanelEventEnum.values()) {
			if (thisEnum.id == id)
				return thisEnum;
		}
		return null;
	}
	
	/**
	 * Builds a new list on each call of the ids whose system list contains the argument, in
	 * declaration order, so DEMAND gives [3, 4, 25] and SUPPLY gives all 25 ids; a null system
	 * matches nothing and yields an empty list.
	 */
	public static List<Integer> getListForSystem(MixPanelSystemEnum system) {
		List<Integer> list = new ArrayList<>();
		for (MixPanelEventEnum eventEnum : MixPanelEventEnum.values()) {
			if(eventEnum.mixPanelSystemEnums.contains(system)){
				list.add(eventEnum.id);
			}
		}
		return list;
	}
}
