package com.evteria.sdk.protocol;

/**
 * Holds the errcode (resultCode; 200 means paid) and errorMsg (message) of an order query.
 */
public final class AppInfo {
    String message;
    int resultCode;

    public final int getResultCode() {
        return resultCode;
    }
}
