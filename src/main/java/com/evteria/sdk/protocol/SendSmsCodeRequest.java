/*
 * Form request asking the server to send an SMS verification code for a charge order, which is
 * identified by the current account name and the order id.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

/*
 * 发送短信验证码
 */
final class SendSmsCodeRequest extends FormRequest {

    public SendSmsCodeRequest(Context context, Transport transport, HttpMethod httpMethod, String chargeOrderId) {
        super(context, transport, httpMethod);

        // A current OrderCache is required here; with none, reading accountName throws
        // NullPointerException.
        OrderCache serviceToken = OrderCache.getCurrent();
        addParam(ProtocolKeys.accountNameKey, serviceToken.accountName);
        addParam(ProtocolKeys.chargeOrderIdKey, chargeOrderId);
        addParam("sender", "100");
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(-275399947);
    }

    @Override
    protected String getPath() {
        return null;
    }
}
