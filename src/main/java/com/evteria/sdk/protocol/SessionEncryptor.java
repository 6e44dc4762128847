package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class SessionEncryptor implements Transport {

    private static String key = null;

    public SessionEncryptor() {
    }

    /**
     * The base URL resource is looked up once and shared by all instances.
     */
    @Override
    public final String getBaseUrl() {
        if (TextUtils.isEmpty(key)) {
            key = ResourceManager.getInstance().getString(975721298);
        }
        return key;
    }

    @Override
    public final String signRequest(byte[] url, String body) {
        String result = null;
        try {
            if (null == body) {
                body = "";
            }
            result = HmacSigner.hmacSha1Hex(url, body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final byte[] encrypt(byte[] content) {
        // Content passes through unchanged.
        return content;
    }
}
