/*
 * Builds a token-signed request with the app id, user id, fee amount, channel id and SDK version,
 * sent to a URL read from ResourceManager.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

final class ChargePayRequest extends TokenSignedRequest {

    public ChargePayRequest(Context context, Transport transport, HttpMethod method, String userId,
                            String channelId, int feeAmount) {
        super(context, transport, method);

        addParam(ProtocolKeys.appId, String.valueOf(appInfo.getAppId()));
        addParam(ProtocolKeys.userIdKey, userId);
        // The keys do not follow the argument names: feeAmount goes under payTypeKey and channelId
        // under packageNameKey.
        addParam(ProtocolKeys.payTypeKey, String.valueOf(feeAmount));
        addParam(ProtocolKeys.packageNameKey, channelId);
        addParam(ProtocolKeys.sdkVersionKey, ProtocolKeys.sdkVersionValue);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(-1145573479);
    }
}
