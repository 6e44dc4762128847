package com.evteria.sdk.protocol;

import android.graphics.drawable.Drawable;

final class InstalledApp {
    private String appName;
    private CharSequence packageName;
    private String appSign;
    private int versionCode;
    private Drawable icon;
    private String label;

    public InstalledApp() {
        this.icon = null;
        this.label = "";
    }

    public final String getAppName() {
        return this.appName;
    }

    final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    final void setPackageName(CharSequence packageName) {
        this.packageName = packageName;
    }

    final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getAppSign() {
        return this.appSign;
    }

    final void setAppSign(String appSign) {
        if (appSign != null && !appSign.equals(this.label)) {
            try {
                this.appSign = appSign;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.appSign = null;
        }

    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    @Override
    public final String toString() {
        return "appName = " + this.appName + ", packageName = " + this.packageName + ", appSign = " + this.appSign + "," + "versionCode = " + this.versionCode;
    }
}
