package com.evteria.sdk.protocol;

/**
 * Holds the numeric app id that requests send as a string parameter.
 */
public final class AppInfo {
    String appName;
    int appId;

    public final int getAppId() {
        return appId;
    }
}
