/*
 * Key-value pair of strings that can be used as a Map.Entry. setValue passes its argument to
 * updateValue, which stores it and returns it.
 */
package com.evteria.sdk.protocol;

import java.util.Map;

final class Param implements Map.Entry {
    String key;
    String value;

    public Param(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String updateValue(String value) {
        this.value = value;
        return this.value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        // A value that is not a String throws ClassCastException here.
        return this.updateValue((String) value);
    }
}
