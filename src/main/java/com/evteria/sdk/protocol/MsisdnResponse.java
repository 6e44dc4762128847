/*
 * Reads from a server reply whether the account has a bound phone number, starting from the
 * MsisdnState that BaseResponse.toResult builds.
 */
package com.evteria.sdk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class MsisdnResponse extends BaseResponse {
    private MsisdnState info;

    public MsisdnResponse(JSONObject json) {
        super(json);
    }

    @Override
    protected final void parseBody(JSONObject json) {
        if (json != null) {
            this.info = super.toResult();

            // A missing or non-boolean isHaveMsisdn is only logged, so the flag keeps the value
            // from toResult's state; null JSON leaves info null.
            try {
                this.info.setHasMsisdn(json.getBoolean("isHaveMsisdn"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public final MsisdnState getInfo() {
        return this.info;
    }
}
