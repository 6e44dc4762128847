package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class ChargeOrderRequest extends FormRequest {

    /**
     * Sends productName under sessionKey, the payment under tokenValueKey and the amount in fen
     * under uidKey.
     */
    public ChargeOrderRequest(Context context, Transport transport, HttpMethod method, OrderCache order,
                              ChargeOrder chargeOrder) {
        super(context, transport, method);

        addParam(ProtocolKeys.sessionKeyName, order.productName);
        addParam(ProtocolKeys.tokenValueKey, chargeOrder.getPayment().toString());
        addParam(ProtocolKeys.uidKey, String.valueOf(chargeOrder.getAmountFen()));
        // Every order carries the fixed sender value "100".
        addParam("sender", "100");
        try {
            // Optional values are sent only when non-null and are URL-encoded as UTF-8 here. An
            // encoding failure is only printed, and that value is skipped.
            if (chargeOrder.getPayAppId() != null) {
                addParam(ProtocolKeys.payUrlKey, URLEncoder.encode(chargeOrder.getPayAppId(), "UTF-8"));
            }
            if (chargeOrder.getExtraParams() != null) {
                addParam(ProtocolKeys.chargeKey, URLEncoder.encode(chargeOrder.getExtraParams(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(-2082176635);
    }

    @Override
    protected final String getPath() {
        return null;
    }
}
