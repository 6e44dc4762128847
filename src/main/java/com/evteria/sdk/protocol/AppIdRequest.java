/*
 * Token-signed request that sends the inherited appInfo's app id and the SDK version, under key
 * names taken from ProtocolKeys, to a URL read from resources.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

final class AppIdRequest extends TokenSignedRequest {
    public AppIdRequest(Context context, Transport transport, HttpMethod httpMethod) {
        super(context, transport, httpMethod);
        addParam(ProtocolKeys.appId, String.valueOf(appInfo.getAppId()));
        addParam(ProtocolKeys.sdkVersionKey, ProtocolKeys.sdkVersionValue);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1850497164);
    }
}
