/*
 * Builds the init-phase request. It sends the app id, the installed package name, the signature
 * hash and the version code.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

/**
 * Init phase, so no nonce is added. This needs installedApp loaded, or the calls below throw
 * NullPointerException.
 */
final class InitRequest extends BaseRequest {
    public InitRequest(Context context, Transport transport, HttpMethod method) {
        super(context, transport, method, true);

        addParam(ProtocolKeys.appId, String.valueOf(appInfo.getAppId()));
        // The package name is sent under the appSecret key and the signature hash under signKey.
        addParam(ProtocolKeys.appSecret, installedApp.getPackageName());
        addParam(ProtocolKeys.signKey, installedApp.getAppSign());
        addParam(ProtocolKeys.versionCodeKey, String.valueOf(installedApp.getVersionCode()));

    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(743544376);
    }

    @Override
    protected final String getPath() {
        // The app name becomes the key that buildBody passes to the transport's signRequest.
        return appInfo.getAppName();
    }
}
