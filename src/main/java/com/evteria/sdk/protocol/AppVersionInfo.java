package com.evteria.sdk.protocol;

public class AppVersionInfo {
    private String appName;
    /**
     * app包名
     */
    private String packageName;
    private String appSign;
    private String versionName;
    private int versionCode;

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
