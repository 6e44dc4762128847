/*
 * Form request sending one username param, URL-encoded by FormRequest, to a resource URL;
 * SdkApi.queryUser parses the reply as PlainResponse.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

public class UsernameRequest extends FormRequest {
    public UsernameRequest(Context context, Transport transport, HttpMethod httpMethod, String username) {
        super(context, transport, httpMethod);
        addParam("username", username);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(320747447);
    }
}
