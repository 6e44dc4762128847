/*
 * Form request that sends username, password and the app id as from_gameid to a URL read from
 * ResourceManager.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

public class LoginRequest extends FormRequest {
    public LoginRequest(Context context, Transport transport, HttpMethod method, String username, String password) {
        super(context, transport, method);
        addParam("username", username);
        addParam("passwd", password);
        // The numeric app id is turned into its decimal string form.
        addParam("from_gameid", String.valueOf(appInfo.getAppId()));
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1890392727);
    }

}
