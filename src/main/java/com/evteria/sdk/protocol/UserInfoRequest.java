/*
 * Token-signed request that sends the app id, a phone number and the logged-in user's id to a URL
 * read from ResourceManager.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

public class UserInfoRequest extends TokenSignedRequest {
    /**
     * The phone number is sent as "msisdn" together with the logged-in user id.
     */
    public UserInfoRequest(Context context, Transport transport, HttpMethod method, String mobile) {
        super(context, transport, method);
        addParam(ProtocolKeys.appId, String.valueOf(appInfo.getAppId()));
        addParam("msisdn", mobile);
        // Reads uid from the inherited serviceToken, which must be non-null once the superclass
        // constructor has returned.
        addParam("userId", serviceToken.uid);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1834362966);
    }

    @Override
    protected final String getPath() {
        // Keeps the inherited signing path unchanged.
        return super.getPath();
    }
}
