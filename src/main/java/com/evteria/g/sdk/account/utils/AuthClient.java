package com.evteria.g.sdk.account.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.telephony.SmsManager;

import cn.com.evteria.basetool.io.HttpClient;
import cn.com.evteria.basetool.io.HttpMethod;
import cn.com.evteria.basetool.io.HttpRequest;
import cn.com.evteria.basetool.io.HttpResponse;

import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account service: form posts (URL-encoded values) to the account base URL plus an
 * AccountConstants path, answered by a JSON object whose errcode is 200 on success. Another
 * errcode is an AuthException with the errorMsg; no answer is an IOException.
 */
public final class AuthClient {

    /**
     * The answer carries the login token JSON ("token"), the session key ("session"), the account
     * name ("name") and the payment auth token ("auth").
     */
    public static AuthResult login(Context context, String username, String password, String tokenType)
            throws AuthException, IOException {
        return toResult(post(context, AccountConstants.LOGIN_PATH, "username", username, "password", password,
                "type", tokenType));
    }

    /**
     * Logs in again with the session key of the saved login; the token issued with it stays valid.
     */
    public static String autoLogin(Context context, String username, String session)
            throws AuthException, IOException {
        return post(context, AccountConstants.AUTO_LOGIN_PATH, "username", username, "session", session)
                .optString("session");
    }

    /**
     * Checks the password of an account before a payment.
     */
    public static AuthResult authenticate(String username, String password, String tokenType)
            throws AuthException, IOException {
        return toResult(post(null, AccountConstants.AUTH_PATH, "username", username, "password", password,
                "type", tokenType));
    }

    /**
     * Announces the registration of this device (IMEI, ICCID) with the chosen text, then sends the
     * code the service answers by SMS to the number it answers; sentIntent reports the send.
     */
    public static void sendRegisterSms(Context context, PendingIntent sentIntent, String imei, String iccid,
            String text) throws AuthException, IOException {
        JSONObject gateway = post(context, AccountConstants.SMS_PATH, "imei", imei, "iccid", iccid, "text", text);
        SmsManager.getDefault().sendTextMessage(gateway.optString("number"), null, gateway.optString("code"),
                sentIntent, null);
    }

    /**
     * The phone number the registration SMS of this device came from; "" until it has arrived.
     */
    public static String queryPhoneNumber(String imei, String iccid) throws AuthException, IOException {
        return post(null, AccountConstants.PHONE_PATH, "imei", imei, "iccid", iccid).optString("phone");
    }

    /**
     * The account registered for that phone number.
     */
    public static String fetchRegisterResult(String phone) throws AuthException, IOException {
        return post(null, AccountConstants.REGISTER_RESULT_PATH, "phone", phone).optString("account");
    }

    private static AuthResult toResult(JSONObject json) {
        return new AuthResult(json.optString("auth"), json.optString("name"), json.optString("token"),
                json.optString("session"), json.optString("name"));
    }

    private static JSONObject post(Context context, String path, String... params)
            throws AuthException, IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            if (i > 0) {
                body.append('&');
            }
            body.append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
        }
        String url = ResourceManager.getInstance().getString(-151400077) + path;
        HttpResponse response = HttpClient.execute(context,
                HttpRequest.create(url, HttpMethod.POST, body.toString().getBytes("UTF-8"), null, false));
        if (response == null || response.getStatusCode() != 200) {
            throw new IOException("no answer from " + url);
        }
        try {
            JSONObject json = new JSONObject(new String(response.getBody(), "UTF-8"));
            if (json.getInt("errcode") != 200) {
                throw new AuthException(json.optString("errorMsg"));
            }
            return json;
        } catch (JSONException e) {
            throw new IOException(e.getMessage());
        }
    }
}
