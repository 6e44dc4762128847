/*
 * Response type with an empty parseBody, so the body's content is not read.
 */
package com.evteria.sdk.protocol;

import org.json.JSONObject;

final class ResultResponse extends BaseResponse {
    public ResultResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    @Override
    protected final void parseBody(JSONObject body) {
    }
}
