/*
 * A mutable set of app settings: id, name, app key, payment mode, layout style and orientation.
 * Until their setters are called, layoutStyle starts as common, orientation as vertical, appKey as
 * a fixed string, and payMode and appName as null.
 */
package com.evteria.sdk.entry;

public class WaAppInfo {

    private int appId;
    private String appName;
    private PayMode payMode;
    /**
     * Every instance holds this string until setAppKey replaces it.
     */
    private String appKey = "XXX";
    private LayoutStyle layoutStyle = LayoutStyle.common;
    private Orientation orientation = Orientation.vertical;
    /**
     * Private with no setter in this class, so isEnabled returns false for every instance.
     */
    private boolean enabled = false;

    public final int getAppId () {
        return appId;
    }

    public final void setAppId (int appId) {
        this.appId = appId;
    }

    public final void setPayMode (PayMode payMode) {
        this.payMode = payMode;
    }

    public final void setLayoutStyle (LayoutStyle layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public final void setOrientation (Orientation orientation) {
        this.orientation = orientation;
    }

    public final void setAppName (String appName) {
        this.appName = appName;
    }

    public final String getAppName () {
        return appName;
    }

    public final void setAppKey (String appKey) {
        this.appKey = appKey;
    }

    public final String getAppKey () {
        return appKey;
    }

    public final PayMode getPayMode () {
        return payMode;
    }

    public final Orientation getOrientation () {
        return orientation;
    }

    public final boolean isEnabled () {
        return enabled;
    }

    public final LayoutStyle getLayoutStyle () {
        return layoutStyle;
    }
}
