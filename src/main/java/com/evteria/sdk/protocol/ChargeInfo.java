/*
 * Plain value holder for one charge option. Its package-private fields are set by other code in
 * this package and read through getters only.
 */
package com.evteria.sdk.protocol;

public final class ChargeInfo {
    String name;
    double fee;
    boolean enabled;
    int amount;
    String label;
    String description;
    String code;
    int count;

    public final String getName() {
        return this.name;
    }

    public final double getFee() {
        return this.fee;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * The product name is the description field, not name.
     */
    public final String getProductName() {
        return this.description;
    }

}
