package com.evteria.sdk.protocol;

import org.json.JSONObject;

final class AppInfoResponse extends BaseResponse {
    private Credentials credentials;

    public AppInfoResponse(JSONObject jsonResponse) {
        super(jsonResponse);
    }

    /**
     * credentials is created first, so a missing key still leaves a non-null object with the remaining
     * fields unset.
     */
    @Override
    protected final void parseBody(JSONObject body) {
        try {
            credentials = new Credentials();
            credentials.chargeOrderId = body.getString(ProtocolKeys.chargeOrderIdKey);
            credentials.payUrl = body.getString("url");
        } catch (Exception e) {
        }
    }

    public final Credentials getCredentials() {
        return credentials;
    }
}
