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
            JSONObject e = json;
            int amount = e.getInt(ProtocolKeys.amountKey);
            if (amount == 0) {
                this.info.name = e.getString(ProtocolKeys.productNameKey);
                this.info.label = e.getString(ProtocolKeys.userIdKey);
                this.info.id = e.getString(ProtocolKeys.signType);
                this.info.type = e.getInt(ProtocolKeys.payTypeKey);
                this.info.price = e.getDouble(ProtocolKeys.priceKey);
                this.info.description = e.getString(ProtocolKeys.nameKey);
                this.info.rate = e.getDouble(ProtocolKeys.rateKey);
                this.info.enabled = e.getInt(ProtocolKeys.enabledKey) == 1;
            }

            this.info.limit = amount;
        } catch (Exception e) {
            e.printStackTrace();
            this.info = null;
        }
    }

    public final PayProduct getInfo() {
        return this.info;
    }
}
