/*
 * Pay option filled by code in this package: name, subtitle, pay type, icon id and a PayItem array
 * returned as stored, not copied.
 */
package com.evteria.sdk.protocol;

public class PayConfig {
    String subtitle;
    PayItem[] items;
    String name;
    PayType payType;
    int iconId;

    public final String getName() {
        return name;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final PayType getPayType() {
        return payType;
    }

    public final PayItem[] getItems() {
        return items;
    }

    public final int getIconId() {
        return iconId;
    }
}
