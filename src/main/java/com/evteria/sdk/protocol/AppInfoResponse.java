package com.evteria.sdk.protocol;

import org.json.JSONObject;

final class AppInfoResponse extends BaseResponse {
    private Credentials appInfo;

    public AppInfoResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    /**
     * appInfo is created first, so a missing key still leaves a non-null object with the remaining
     * fields unset.
     */
    @Override
    protected final void parseBody(JSONObject body) {
        try {
            appInfo = new Credentials();
            appInfo.username = body.getString(ProtocolKeys.chargeOrderIdKey);
            appInfo.token = body.getString("url");
        } catch (Exception e) {
        }
    }

    public final Credentials getAppInfo() {
        return appInfo;
    }
}
