/*
 * Builds a MsisdnState from errcode and message, and only on errcode 200 stores the body's uid as
 * its token.
 */
package com.evteria.sdk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdResponse extends BaseResponse {
    MsisdnState result;

    public UserIdResponse(JSONObject json) {
        super(json);
    }

    @Override
    protected final void parseBody(JSONObject json) {
        // Set before the code check, so a non-200 reply still yields a state, without token.
        result = super.toResult();
        if (errorCode != 200) {
            return;
        }
        try {
            result.setToken(json.getString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
