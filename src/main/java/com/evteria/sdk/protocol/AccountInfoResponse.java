/*
 * Turns a server JSON reply into a PayProduct. ProtocolClient builds this class reflectively from
 * a JSONObject and calls parse, parseBody fills info, and callers read it back through getInfo.
 */
package com.evteria.sdk.protocol;

import org.json.JSONObject;

final class AccountInfoResponse extends BaseResponse {
    private PayProduct info;

    public AccountInfoResponse(JSONObject json) {
        super(json);
    }

    @Override
    protected final void parseBody(JSONObject json) {
        try {
            this.info = new PayProduct();
            int amount = json.getInt(ProtocolKeys.amountKey);
            // The product fields are read only when amount is 0. Any other amount leaves them at
            // PayProduct's defaults and sets only limit, so amount 3 yields a product whose limit
            // is 3.
            if (amount == 0) {
                this.info.name = json.getString(ProtocolKeys.productNameKey);
                this.info.label = json.getString(ProtocolKeys.userIdKey);
                this.info.id = json.getString(ProtocolKeys.signType);
                this.info.type = json.getInt(ProtocolKeys.payTypeKey);
                this.info.price = json.getDouble(ProtocolKeys.priceKey);
                this.info.description = json.getString(ProtocolKeys.nameKey);
                this.info.rate = json.getDouble(ProtocolKeys.rateKey);
                // enabled arrives as an int: 1 means true and every other value means false.
                this.info.enabled = json.getInt(ProtocolKeys.enabledKey) == 1;
            }

            this.info.limit = amount;
        } catch (Exception e) {
            e.printStackTrace();
            // A missing or mistyped key ends up here, so callers get null rather than a
            // half-filled product.
            this.info = null;
        }
    }

    public final PayProduct getInfo() {
        return this.info;
    }
}
