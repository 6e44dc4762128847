/*
 * Result of a phone-number lookup. The code and message are fixed at construction, while the token
 * and the has-number flag are filled in later; the flag reads false until it is set.
 */
package com.evteria.sdk.protocol;

public class MsisdnState {
    private String token;
    private int code;
    private boolean hasMsisdn = false;
    private String message;

    public MsisdnState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setHasMsisdn(boolean state) {
        this.hasMsisdn = state;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isHasMsisdn() {
        return this.hasMsisdn;
    }

    public final String getToken() {
        return this.token;
    }
}
