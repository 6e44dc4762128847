/*
 * Form request sending a single userId param to a URL loaded from resources; SdkApi.queryHasMsisdn
 * pairs it with MsisdnResponse.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.ResourceManager;

public class UserIdRequest extends FormRequest {
    public UserIdRequest(Context context, Transport transport, HttpMethod httpMethod, String userId) {
        super(context, transport, httpMethod);
        addParam("userId", userId);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(1246483330);
    }
}
