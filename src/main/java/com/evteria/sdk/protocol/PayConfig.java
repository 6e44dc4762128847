package com.evteria.sdk.protocol;

public class PayConfig {
    String code;
    PayItem[] items;
    String name;
    PayType payType;
    int count;

    public final String getName() {
        return name;
    }

    public final String getCode() {
        return code;
    }

    public final PayType getPayType() {
        return payType;
    }

    /**
     * Returns the stored array itself, so changes made by callers affect this object.
     */
    public final PayItem[] getItems() {
        return items;
    }

    public final int getCount() {
        return count;
    }
}
