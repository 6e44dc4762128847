package com.evteria.sdk.protocol;

/**
 * Fields are package-private, so only this package can set them.
 */
public class Credentials {
    String token;
    String username;

    public final String getUsername() {
        return username;
    }

    public final String getToken() {
        return token;
    }
}
