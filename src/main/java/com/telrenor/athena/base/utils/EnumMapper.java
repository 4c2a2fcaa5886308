package com.telrenor.athena.base.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class EnumMapper {

    private EnumMapper() {
    }

    /**
     * Builds a look-up from the key of each constant of the enum to the constant; the look-up gives null for an
     * unknown key.
     */
    public static <E extends Enum<E>, K> Function<K, E> lookupMap(Class<E> enumClass, Function<E, K> keyFunction) {
        // If two constants give the same key, the constant declared later replaces the earlier
        // one.
        Map<K, E> lookup = new HashMap<>();
        for (E constant : enumClass.getEnumConstants()) {
            lookup.put(keyFunction.apply(constant), constant);
        }
        // The map is built once here, so each call of the returned function is a single hash
        // look-up.
        return lookup::get;
    }
}
