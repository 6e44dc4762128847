package com.evteria.sdk.protocol;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.RandomAccessFile;

import org.json.JSONObject;

import com.evteria.game.sdk.CryptoUtil;
import com.evteria.game.sdk.DeviceUtils;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;

/**
 * The current login token is kept in memory and mirrored in an encrypted file. The in-memory copy counts
 * only while that file exists.
 */
public final class OrderCache {
    String tokenId;
    String uid;
    String accountName;
    String encodedKey;
    String tokenSecret;
    private String extra;
    private String sessionKey;
    private long expireTime;
    private static OrderCache cached;

    /**
     * Returns null once the file is gone or no context is available, even if a token was parsed
     * earlier. It never reads the file; restoreFromFile does that.
     */
    public static OrderCache getCurrent() {
        File cacheFile = getCacheFile();
        if (null == cacheFile || !cacheFile.exists()) {
            cached = null;
        }

        return cached;
    }

    /**
     * Returns null when both inputs are empty or the token JSON is invalid. Every key except
     * tokenExtraKey is required. The token becomes current before the file write, so a failed write
     * still leaves it in memory.
     */
    public static OrderCache parseAndSave(String tokenJson, String sessionKey) {
        if (TextUtils.isEmpty(tokenJson) && TextUtils.isEmpty(sessionKey))
            return null;

        OrderCache orderCache = null;
        try {

            orderCache = new OrderCache();
            JSONObject json = new JSONObject(tokenJson);
            orderCache.tokenId = json.getString(ProtocolKeys.tokenIdKey);
            orderCache.tokenSecret = json.getString(ProtocolKeys.tokenSecretKey);
            orderCache.uid = json.getString(ProtocolKeys.tokenUidKey);
            orderCache.encodedKey = json.getString(ProtocolKeys.tokenAesKey);
            orderCache.accountName = json.getString(ProtocolKeys.tokenAccountKey);
            // tokenExtraKey is optional and defaults extra to "".
            if (json.has(ProtocolKeys.tokenExtraKey)) {
                orderCache.extra = json.getString(ProtocolKeys.tokenExtraKey);
            } else {
                orderCache.extra = "";
            }
            orderCache.expireTime = json.getLong(ProtocolKeys.tokenExpiryKey);
            orderCache.sessionKey = sessionKey;

            cached = orderCache;

            File cacheFile = getCacheFile();
            if (null != cacheFile) {
                RandomAccessFile cacheRandomFile = null;
                // The file holds imei, token JSON and sessionKey joined by this divider.
                // restoreFromFile splits on it as a regular expression, so neither value may
                // contain it.
                String divider = ResourceManager.getInstance().getString(-392366082);
                String imei = DeviceUtils.getDeviceInfoWithImei(SdkManager.getInstance().getContext());
                String contentString = imei + divider + tokenJson + divider + sessionKey;
                try {
                    // getBytes uses the default charset, matching new String(decrypted) in
                    // restoreFromFile.
                    byte[] content = CryptoUtil.encrypt(contentString.getBytes(), ResourceManager.getInstance()
                            .getString(100966057).getBytes());

                    cacheRandomFile = new RandomAccessFile(cacheFile, "rw");
                    cacheRandomFile.write(content);
                    // "rw" keeps the old length: cut the tail of a longer earlier login.
                    cacheRandomFile.setLength(content.length);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        cacheRandomFile.close();
                    } catch (Exception e2) {
                    }
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }

        return orderCache;
    }

    /**
     * Removes both the file and the in-memory token.
     */
    public static void clear() {
        File cacheFile = getCacheFile();
        if (null != cacheFile && cacheFile.exists()) {
            cacheFile.delete();
        }
        cached = null;
    }

    /**
     * Null when the SDK context or its files directory is missing; callers treat that as no cache.
     */
    private static File getCacheFile() {
        File cacheFile = null;
        Context context = SdkManager.getInstance().getContext();
        if (null != context && null != context.getFilesDir()) {
            cacheFile = new File(context.getFilesDir(), ResourceManager.getInstance().getString(
                    125727015));
        }

        return cacheFile;
    }

    /**
     * Reloads the token only when the stored imei equals this device's. Otherwise the current
     * token is left as it is. parseAndSave then writes the file again.
     */
    public static void restoreFromFile() {
        File cacheFile = getCacheFile();
        if (null == cacheFile || !cacheFile.exists())
            return;

        String divider = ResourceManager.getInstance().getString(-392366082);
        RandomAccessFile cacheRandomFile = null;
        try {
            cacheRandomFile = new RandomAccessFile(cacheFile, "r");

            // The whole file is read in one call, sized by its length cast to int.
            byte[] content = new byte[(int) cacheRandomFile.length()];
            cacheRandomFile.read(content);
            byte[] decrypted = CryptoUtil.decrypt(content, ResourceManager.getInstance().getString(100966057)
                    .getBytes());
            String contentString = new String(decrypted);
            String[] contentArray = contentString.split(divider, -1);

            String imei = DeviceUtils.getDeviceInfoWithImei(SdkManager.getInstance().getContext());
            if (contentArray[0].equals(imei)) {
                parseAndSave(contentArray[1], contentArray[2]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                cacheRandomFile.close();
            } catch (Exception e2) {
            }
        }
    }

    public final String getTokenId() {
        return tokenId;
    }

    public final String getUid() {
        return uid;
    }

    public final String getAccountName() {
        return accountName;
    }

    public final String getSessionKey() {
        return sessionKey;
    }
}
