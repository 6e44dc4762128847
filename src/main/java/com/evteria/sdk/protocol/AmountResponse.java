/*
 * Wraps a response whose body carries one number, read under rateKey and returned by getAmount.
 */
package com.evteria.sdk.protocol;

import org.json.JSONObject;

final class AmountResponse extends BaseResponse {
    private double amount;

    public AmountResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    @Override
    protected final void parseBody(JSONObject body) {
        try {
            // A missing or non-numeric value is swallowed, so amount stays at 0.0.
            this.amount = body.getDouble(ProtocolKeys.rateKey);
        } catch (Exception e) {
        }
    }

    public final double getAmount() {
        return amount;
    }

}
