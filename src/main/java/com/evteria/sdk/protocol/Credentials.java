/*
 * Holder, filled by code in this package, for a payment URL and its charge order id.
 */
package com.evteria.sdk.protocol;

public class Credentials {
    String payUrl;
    String chargeOrderId;

    public final String getChargeOrderId() {
        return chargeOrderId;
    }

    public final String getPayUrl() {
        return payUrl;
    }
}
