/*
 * Transport that signs requests with a hex HMAC-SHA1 and sends content as it is. The base URL is
 * read from ResourceManager on first use and kept in a static field shared by all instances.
 */
package com.evteria.sdk.protocol;

import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

public class DefaultEncryptor implements Transport {

    private static String baseUrl = null;

    public DefaultEncryptor() {
    }

    @Override
    public final String getBaseUrl() {
        // An empty or null stored value is read again from ResourceManager on the next call.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = ResourceManager.getInstance().getString(-151400077);
        }
        return baseUrl;
    }

    /**
     * A null key signs as "". Any failure is printed and returns null.
     */
    @Override
    public final String signRequest(byte[] data, String key) {
        String result = null;
        try {
            if (null == key)
                key = "";
            result = HmacSigner.hmacSha1Hex(data, key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final byte[] encrypt(byte[] content) {
        // No encryption: the same array comes back.
        return content;
    }

}
