/*
 * Computes an HMAC-SHA1 over raw bytes with a UTF-8 string key and renders the 20-byte digest as
 * 40 lowercase hex characters.
 */
package com.evteria.sdk.protocol;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    public static String hmacSha1Hex(byte[] data, String key)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException {
        // Key bytes are UTF-8, so a non-ASCII key gives multi-byte key material.
        byte keyBytes[] = key.getBytes("UTF-8");
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(keySpec);
        byte digest[] = mac.doFinal(data);
        return toHex(digest).toString();
    }

    public static StringBuilder toHex(byte[] data) {
        if(data == null) return null;
        StringBuilder sb = new StringBuilder();
        for(byte b : data) {
            // %02x on a Byte prints two unsigned digits, so -1 becomes "ff" and 10 becomes "0a".
            sb.append(String.format("%02x", b));
        }
        return sb;
    }
}
