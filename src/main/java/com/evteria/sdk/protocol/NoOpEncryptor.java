package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class NoOpEncryptor implements Transport {
    private static String key = null;

    public NoOpEncryptor() {
    }

    /**
     * Uses the same base URL resource as SessionEncryptor.
     */
    @Override
    public final String getBaseUrl() {
        if (TextUtils.isEmpty(key)) {
            key = ResourceManager.getInstance().getString(975721298);
        }
        return key;
    }

    @Override
    public final String signRequest(byte[] digest, String key) {
        return "";
    }

    @Override
    public final byte[] encrypt(byte[] content) {
        return content;
    }
}
