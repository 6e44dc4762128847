package com.evteria.g.sdk.account.utils;

/**
 * The system account type of the vendor's account app, and the account service paths under the
 * account base URL that AuthClient posts to.
 */
public final class AccountConstants {
    public static final String ACCOUNT_TYPE = "com.evteria.g.sdk.account";

    public static final String LOGIN_PATH = "/account/login";
    public static final String AUTO_LOGIN_PATH = "/account/autologin";
    public static final String AUTH_PATH = "/account/auth";
    public static final String SMS_PATH = "/account/sms";
    public static final String PHONE_PATH = "/account/phone";
    public static final String REGISTER_RESULT_PATH = "/account/regresult";
}
