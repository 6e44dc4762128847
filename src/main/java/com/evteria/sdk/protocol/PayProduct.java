/*
 * Product record filled by code in this package and exposed through getters only; getProductName
 * returns the description field, not name, and type and label have no getter.
 */
package com.evteria.sdk.protocol;

public final class PayProduct {
    String description;
    boolean enabled;
    String id;
    String label;
    int limit;
    String name;
    double price;
    double rate;
    int type;

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }

    public final double getPrice() {
        return price;
    }

    public final double getRate() {
        return rate;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final int getLimit() {
        return limit;
    }

    public final String getProductName() {
        return description;
    }
}
