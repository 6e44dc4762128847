/*
 * Form request that registers an account by phone number. It sends the number, the password, the
 * SMS code and the calling app's id as from_gameid, and its endpoint comes from ResourceManager's
 * string table.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

public class RegisterRequest extends FormRequest {
    public RegisterRequest(Context context, Transport transport, HttpMethod httpMethod, String phone, String password, String smsCode) {
        super(context, transport, httpMethod);


        this.addParam("msisdn", phone);
        this.addParam("passwd", password);
        this.addParam("from_gameid", String.valueOf(this.appInfo.getAppId()));
        this.addParam("code", smsCode);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1501178167);
    }
}
