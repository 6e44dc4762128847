/*
 * Transport that neither signs nor encrypts: signRequest always returns an empty string, and
 * encrypt returns its input. The base URL is read from ResourceManager once and kept in a static
 * field.
 */
package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class NoOpEncryptor implements Transport {
    private static String baseUrl = null;

    public NoOpEncryptor() {
    }

    @Override
    public final String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            // Uses the same resource id as SessionEncryptor, but each class caches its own copy.
            baseUrl = ResourceManager.getInstance().getString(975721298);
        }
        return baseUrl;
    }

    @Override
    public final String signRequest(byte[] data, String key) {
        return "";
    }

    @Override
    public final byte[] encrypt(byte[] content) {
        return content;
    }
}
