/*
 * Token-signed charge request. The parent adds the token id and uid and encrypts and signs the
 * body, while this constructor adds the app id, package, SDK version, amount and app name.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

final class ChargeRequest extends TokenSignedRequest {

    public ChargeRequest(Context context, Transport transport, HttpMethod httpMethod, String packetName, String appName, int amount) {
        super(context, transport, httpMethod);

        addParam(ProtocolKeys.appId, String.valueOf(appInfo.getAppId()));
        addParam(ProtocolKeys.packageNameKey, packetName);
        addParam(ProtocolKeys.sdkVersionKey, ProtocolKeys.sdkVersionValue);
        addParam(ProtocolKeys.resultCodeKey, String.valueOf(amount));

        // App names longer than 128 characters are cut to their first 128, and null passes through
        // unchanged.
        appName = (appName != null && appName.length() > 128) ? appName.substring(0, 128) : appName;
        addParam(ProtocolKeys.pageKey, appName);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(-1691957795);
    }
}
