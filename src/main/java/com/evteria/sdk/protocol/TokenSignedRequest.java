/*
 * Base class for requests bound to the current service token. The constructor takes the token from
 * OrderCache and adds its id and uid as params. buildBody turns all params into JSON, encrypts it
 * with the token's key and signs it through the Transport. ProtocolClient decrypts the reply with
 * the same key, checks the server signature against the plain body kept here, and calls
 * refreshToken after a token error before it resends.
 */
package com.evteria.sdk.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.evteria.game.sdk.Base64Util;
import com.evteria.game.sdk.IvGenerator;
import com.evteria.game.sdk.KeyDecoder;
import com.evteria.game.sdk.ResourceManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

abstract class TokenSignedRequest extends BaseRequest {
    /**
     * The token whose key, uid, id and secret every body built by this request uses; refreshToken
     * replaces it.
     */
    protected OrderCache serviceToken = null;

    public TokenSignedRequest(Context context, Transport transport, HttpMethod httpMethod) {
        super(context, transport, httpMethod, true);
        this.serviceToken = OrderCache.getCurrent();
        if (this.serviceToken == null) {
            throw new IllegalArgumentException("ServiceToken is Null");
        } else {
            this.addParam(ProtocolKeys.tokenIdKey, this.serviceToken.tokenId);
            this.addParam(ProtocolKeys.tokenUidKey, serviceToken.uid);
        }
    }

    @Override
    protected String getPath() {
        // Serves as the signing key passed to transport.signRequest: the app key and the token
        // secret joined by &.
        return this.appInfo.getAppKey() + "&" + this.serviceToken.tokenSecret;
    }

    @Override
    protected final String buildBody() {
        String payload = null;

        try {

            JSONObject json = new JSONObject();

            for (Param param : (ArrayList<Param>) this.params) {
                // pageSize and currentPage are sent as numbers. A non-numeric value throws inside
                // the try, which leaves payload null, so buildBody returns an empty string.
                if (!param.key.equals("pageSize") && !param.key.equals("currentPage")) {
                    json.put(param.key, param.value);
                    continue;
                }

                // paging values are sent as numbers
                json.put(param.key, Integer.parseInt(param.value));
            }

            payload = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String result;
        if (TextUtils.isEmpty(payload)) {
            result = "";
        } else {
            // The plain JSON is kept in body because ProtocolClient signs it again when it checks
            // the server's answer.
            this.body = payload;
            byte[] keyBytes = KeyDecoder.decode(this.serviceToken.encodedKey);

            try {
                if (keyBytes == null || keyBytes.length == 0) {
                    throw new IllegalArgumentException("Key is null");
                }

                if (keyBytes.length != 16) {
                    throw new IllegalArgumentException("Key length != 16");
                }

                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(IvGenerator.fromKey(keyBytes)));
                byte[] encrypted = cipher.doFinal(payload.getBytes());
                payload = Base64Util.encodeUrlSafe(encrypted);
            } catch (Exception e) {
                // The plain JSON is never sent: fail as ProtocolClient does on a bad key for the answer.
                throw new IllegalArgumentException(e);
            }

            // The result is a query string: uid, token id, p holding the URL-safe Base64
            // ciphertext, and signature, in that order.
            StringBuffer sb = new StringBuffer();
            sb.append(ProtocolKeys.tokenUidKey + "=" + this.serviceToken.uid).append("&").append(ProtocolKeys.tokenIdKey + "=" + this.serviceToken.tokenId).append("&p=").append(payload);
            String signature = null;

            try {
                String userInfoUrl = ResourceManager.getInstance().getString(1834362966);
                String content = this.getUrl();
                // For the one URL held in that resource string, the signed content starts from the
                // fixed decrypt path instead of the request URL.
                if (userInfoUrl.equals(this.getUrl())) {
                    content = "/api/biz/servicetoken/aesdecrypt.do";
                }

                // The signed content is the URL, uid, token id and plain JSON body joined with no
                // separators.
                content = content + this.serviceToken.uid + this.serviceToken.tokenId + this.body;
                signature = this.transport.signRequest(content.getBytes("UTF-8"), this.getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            sb.append("&signature=" + signature);
            result = sb.toString();
        }

        return result;
    }

    final boolean refreshToken() {
        // With no current token, this returns false and leaves serviceToken null. Otherwise it
        // adds the new id and uid through addParam, and the next buildBody encrypts with the new
        // key.
        this.serviceToken = OrderCache.getCurrent();
        boolean refreshed = false;
        if (this.serviceToken == null) {
            refreshed = false;
        } else {
            this.addParam(ProtocolKeys.tokenIdKey, this.serviceToken.tokenId);
            this.addParam(ProtocolKeys.tokenUidKey, this.serviceToken.uid);
            refreshed = true;
        }

        return refreshed;
    }
}
