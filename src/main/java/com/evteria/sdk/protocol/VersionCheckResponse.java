package com.evteria.sdk.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckResponse extends BaseResponse {
    AppVersionInfo versionInfo;

    public VersionCheckResponse(JSONObject json) {
        super(json);
    }

    @Override
    protected final void parseBody(JSONObject json) {
        // Only errcode 200 produces version info. Any other code leaves versionInfo null.
        if (errorCode != 200) {
            return;
        }
        versionInfo = new AppVersionInfo();
        try {
            int flags = json.getInt("exitNewVersion");
            versionInfo.setVersionCode(flags);
            // Details are read only when exitNewVersion is 1. Other values leave them unset.
            if (flags == 1) {
                versionInfo.setAppName(json.getString("update_url"));
                versionInfo.setPackageName(json.getString("apksize"));
                versionInfo.setAppSign(json.getString("versioncode"));
                versionInfo.setVersionName(json.getString("version_desc"));
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            versionInfo = null;
        }
    }
}
