package com.evteria.sdk.protocol;

import java.util.ArrayList;

public class PayItem {
    ArrayList<Integer> codes = new ArrayList<Integer>(6);
    String id;
    String name;

    public final String getName() {
        return name;
    }

    /**
     * Returns a new array, so callers cannot change the stored codes through it.
     */
    public final Integer[] getCodes() {
        return codes.toArray(new Integer[0]);
    }
}
