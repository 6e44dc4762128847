package com.evteria.sdk.protocol;

import org.json.JSONObject;

/**
 * Only the common errcode and errorMsg matter. The body is ignored.
 */
public class EmptyResponse2 extends BaseResponse {
    public EmptyResponse2(JSONObject jsonobject) {
        super(jsonobject);
    }

    @Override
    protected final void parseBody(JSONObject json) {
    }
}
