/*
 * Form request that binds a phone number to an account by sending the user name as userId along
 * with the SMS code and the number; its endpoint comes from ResourceManager's string table.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

/**
 * 绑定手机号
 */
public class BindPhoneRequest extends FormRequest {
    public BindPhoneRequest(Context context, Transport transport, HttpMethod httpMethod, String userName, String smsCode, String phone) {
        super(context, transport, httpMethod);

        addParam("userId", userName);
        addParam("code", smsCode);
        addParam("msisdn", phone);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1633985697);
    }
}
