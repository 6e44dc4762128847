package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

final class ChargeOrderRequest extends FormRequest {

    /**
     * Sends the account name under accountNameKey, the payment under paymentKey and the amount in fen
     * under uidKey.
     */
    public ChargeOrderRequest(Context context, Transport transport, HttpMethod method, OrderCache order,
                              ChargeOrder chargeOrder) {
        super(context, transport, method);

        addParam(ProtocolKeys.accountNameKey, order.accountName);
        addParam(ProtocolKeys.paymentKey, chargeOrder.getPayment().toString());
        addParam(ProtocolKeys.uidKey, String.valueOf(chargeOrder.getAmountFen()));
        // Every order carries the fixed sender value "100".
        addParam("sender", "100");
        // Optional values are sent only when non-null; FormRequest URL-encodes them with the rest.
        if (chargeOrder.getPayAppId() != null) {
            addParam(ProtocolKeys.payUrlKey, chargeOrder.getPayAppId());
        }
        if (chargeOrder.getExtraParams() != null) {
            addParam(ProtocolKeys.chargeKey, chargeOrder.getExtraParams());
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
