package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class DefaultEncryptor implements Transport {

    private static String key = null;

    public DefaultEncryptor() {
    }

    @Override
    public final String getBaseUrl() {
        // The base URL is looked up once and kept in a static field shared by all instances.
        if (TextUtils.isEmpty(key)) {
            key = ResourceManager.getInstance().getString(-151400077);
        }
        return key;
    }

    /**
     * A null body is signed as "". Any failure is printed and returns null.
     */
    @Override
    public final String signRequest(byte[] uri, String body) {
        String result = null;
        try {
            if (null == body)
                body = "";
            result = HmacSigner.hmacSha1Hex(uri, body);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final byte[] encrypt(byte[] content) {
        return content;
    }

}
