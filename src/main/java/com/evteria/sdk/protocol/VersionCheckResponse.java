/*
 * Parses an update check: only errcode 200 creates an AppVersionInfo, and only exitNewVersion 1
 * fills update URL, size, version code and description.
 */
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
        if (errorCode != 200) {
            return;
        }
        versionInfo = new AppVersionInfo();
        try {
            int newVersionFlag = json.getInt("exitNewVersion");
            versionInfo.setNewVersionFlag(newVersionFlag);
            // Any other flag value, such as 0, leaves only the flag set.
            if (newVersionFlag == 1) {
                versionInfo.setUpdateUrl(json.getString("update_url"));
                versionInfo.setApkSize(json.getString("apksize"));
                versionInfo.setNewVersionCode(json.getString("versioncode"));
                versionInfo.setVersionDesc(json.getString("version_desc"));
            }
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or mistyped field discards the whole object, even the flag already set.
            versionInfo = null;
        }
    }
}
