/*
 * Plain holder for the result of an update check: a new-version flag, a download URL, a package
 * size, a new version code and a description, each set separately.
 */
package com.evteria.sdk.protocol;

public class AppVersionInfo {
    private String updateUrl;
    /**
     * apkSize and newVersionCode have setters but no getters in this class, so only code inside
     * the class can read them.
     */
    private String apkSize;
    private String newVersionCode;
    private String versionDesc;
    private int newVersionFlag;

    public final int getNewVersionFlag() {
        return this.newVersionFlag;
    }

    public final void setNewVersionFlag(int newVersionFlag) {
        this.newVersionFlag = newVersionFlag;
    }

    public final void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public final String getUpdateUrl() {
        return updateUrl;
    }

    public final void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public final String getVersionDesc() {
        return this.versionDesc;
    }

    public final void setNewVersionCode(String newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public final void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
