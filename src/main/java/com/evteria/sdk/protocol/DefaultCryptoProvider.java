/*
 * Transport that returns payloads unchanged, signs with an empty string, and caches a
 * resource-loaded base URL in its own static field, refetched while null or empty.
 */
package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class DefaultCryptoProvider implements Transport {
    private static String baseUrl = null;

    @Override
    public final byte[] encrypt(byte[] bytes) {
        return bytes;
    }

    @Override
    public final String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ResourceManager.getInstance().getString(-151400077);
        }
        return baseUrl;
    }

    @Override
    public final String signRequest(byte[] data, String key) {
        return "";
    }
}
