/*
 * Holds what is known about one installed package, namely its name, label, signature, version code
 * and icon. Package-private setters fill it in, and a few getters and toString read it.
 */
package com.evteria.sdk.protocol;

import android.graphics.drawable.Drawable;

final class InstalledApp {
    private String packageName;
    private CharSequence appLabel;
    private String appSign;
    private int versionCode;
    private Drawable icon;
    private String label;

    public InstalledApp() {
        this.icon = null;
        // label starts as an empty string and is used only as the value setAppSign compares
        // against.
        this.label = "";
    }

    public final String getPackageName() {
        return this.packageName;
    }

    final void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    final void setAppLabel(CharSequence appLabel) {
        this.appLabel = appLabel;
    }

    final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public final String getAppSign() {
        return this.appSign;
    }

    final void setAppSign(String appSign) {
        // A null signature, or one equal to label (the empty string by default), is stored as
        // null, so getAppSign returns null for an empty signature.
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
        return "appName = " + this.packageName + ", packageName = " + this.appLabel + ", appSign = " + this.appSign + "," + "versionCode = " + this.versionCode;
    }
}
