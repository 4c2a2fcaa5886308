/*
 * Holds the query-parameter names sent to the voice-call gateway and the system key that ties the
 * gateway's registration to its calls in the transport service.
 */
package com.telrenor.athena.base.constants;

public class VoiceCallConstants {
	public static final String userId = "userid";
	public static final String password = "password";
	public static final String speed = "speed";
	public static final String repeat = "repeat";
	public static final String mobile = "mobile";
	public static final String text = "text";
	public static final String authKey = "authkey";
	public static final String retry = "retry";
	public static final String pin="pin";
	/**
	 * Passed both at registration and on each call, so both must use this same value.
	 */
	public static final String GUPSHUP_VOICE_CALL_SYSTEM_INITIALS = "gupushup.voicecall.system";
}
