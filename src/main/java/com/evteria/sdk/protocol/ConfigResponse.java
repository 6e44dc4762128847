package com.evteria.sdk.protocol;

import org.json.JSONObject;

final class ConfigResponse extends BaseResponse {
    private AppInfo config;

    public ConfigResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    /**
     * resultCode and message come from errorCode and errorMsg set by BaseResponse, not from the body.
     */
    @Override
    protected final void parseBody(JSONObject body) {
        try {
            config = new AppInfo();
            config.resultCode = this.errorCode;
            config.message = this.errorMsg;
        } catch (Exception e) {
        }
    }

    public final AppInfo getConfig() {
        return this.config;
    }
}
