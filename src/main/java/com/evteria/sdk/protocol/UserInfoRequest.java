package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

public class UserInfoRequest extends TokenSignedRequest {
    /**
     * The phone number is sent as "msisdn" together with OrderRequest.defaultUserId. Signing uses
     * OrderRequest.path.
     */
    public UserInfoRequest(Context context, Transport transport, HttpMethod method, String mobile) {
        super(context, transport, method);
        addParam(ProtocolKeys.appId, String.valueOf(AppInfo.getAppId()));
        addParam("msisdn", mobile);
        addParam("userId", OrderRequest.defaultUserId);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1834362966);
    }

    @Override
    protected final String getPath() {
        return OrderRequest.path;
    }
}
