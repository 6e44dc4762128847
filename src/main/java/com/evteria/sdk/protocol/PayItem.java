package com.evteria.sdk.protocol;

import java.util.ArrayList;

public class PayItem {
    ArrayList<Integer> fees = new ArrayList<Integer>(6);
    String id;
    String name;

    public final String getName() {
        return name;
    }

    /**
     * Returns a new array, so callers cannot change the stored fees through it.
     */
    public final Integer[] getFees() {
        return fees.toArray(new Integer[0]);
    }
}
