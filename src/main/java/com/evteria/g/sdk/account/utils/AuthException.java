package com.evteria.g.sdk.account.utils;

/**
 * The account service refused a request; the message is its errorMsg.
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
