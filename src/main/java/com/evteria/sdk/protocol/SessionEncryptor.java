/*
 * Transport that signs with a hex HMAC-SHA1 and leaves content unencrypted. It reads the same base
 * URL resource as NoOpEncryptor and caches it in its own static field.
 */
package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class SessionEncryptor implements Transport {

    private static String baseUrl = null;

    public SessionEncryptor() {
    }

    @Override
    public final String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ResourceManager.getInstance().getString(975721298);
        }
        return baseUrl;
    }

    @Override
    public final String signRequest(byte[] data, String key) {
        String result = null;
        try {
            // A null key signs with an empty key rather than failing.
            if (null == key) {
                key = "";
            }
            result = HmacSigner.hmacSha1Hex(data, key);
        } catch (Exception e) {
            // Any signing failure is printed, and the method then returns null.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final byte[] encrypt(byte[] content) {
        return content;
    }
}
