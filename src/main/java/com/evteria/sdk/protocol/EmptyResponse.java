/*
 * Response type whose body holds nothing to read, so parseBody does nothing.
 */
package com.evteria.sdk.protocol;

import org.json.JSONObject;

public class EmptyResponse extends BaseResponse {
    public EmptyResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    @Override
    protected final void parseBody(JSONObject body) {
    }
}
