/*
 * Builds a ChargeInfo from body fields named by ProtocolKeys; getChannel returns null when parsing
 * failed or parseBody never ran.
 */
package com.evteria.sdk.protocol;

import android.text.TextUtils;

import org.json.JSONObject;

final class PayChannelResponse extends BaseResponse {
    private ChargeInfo channel;

    public PayChannelResponse(JSONObject json) {
        super(json);
    }

    @Override
    protected final void parseBody(JSONObject json) {
        try {
            channel = new ChargeInfo();
            channel.name = json.getString(ProtocolKeys.productNameKey);
            channel.amount = json.getInt(ProtocolKeys.resultCodeKey);
            channel.description = json.getString(ProtocolKeys.nameKey);
            channel.fee = json.getDouble(ProtocolKeys.rateKey);
            // Only the integer 1 sets enabled; 0, 2 or any other value leaves it false.
            channel.enabled = json.getInt(ProtocolKeys.enabledKey) == 1;
            channel.count = json.getInt(ProtocolKeys.limitKey);
            channel.label = json.getString(ProtocolKeys.idKey);
            // Any missing or mistyped key throws, and the catch drops the whole channel to null
            // rather than keeping a partial object.
            String bodyValue = json.getString(ProtocolKeys.bodyKey);
            // An empty body string leaves code at its default.
            if (!TextUtils.isEmpty(bodyValue)) {
                channel.code = bodyValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            channel = null;
        }
        return;
    }

    public final ChargeInfo getChannel() {
        return channel;
    }
}
