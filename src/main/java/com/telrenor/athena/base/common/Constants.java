/*
 * Shared constants: the default wire format is JSON, not Protostuff.
 */
package com.telrenor.athena.base.common;

public final class Constants {

    public static final Protocol DEFAULT_PROTOCOL = Protocol.PROTOCOL_JSON;

    private Constants() {
    }
}
