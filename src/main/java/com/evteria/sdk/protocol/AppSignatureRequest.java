package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

/**
 * Sends the package name, version code and release key hash, all read from the inherited
 * installedApp object.
 */
public class AppSignatureRequest extends FormRequest {
    public AppSignatureRequest(Context context, Transport transport, HttpMethod httpMethod) {
        super(context, transport, httpMethod);
        addParam("packagename", installedApp.getPackageName());
        // Concatenating with an empty string turns the number into text.
        addParam("versioncode", "" + installedApp.getVersionCode());
        addParam("release_key_hash", installedApp.getAppSign());
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1954215257);
    }
}
