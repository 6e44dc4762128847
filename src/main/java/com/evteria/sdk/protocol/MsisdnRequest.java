/*
 * Form request carrying one msisdn param whose value is RSA-encrypted with a public key from
 * resources; other params are appended without URL encoding.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.StandardBase64;
import com.evteria.game.sdk.ResourceManager;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

public class MsisdnRequest extends FormRequest {
    public MsisdnRequest(Context context, Transport transport, HttpMethod httpMethod, String msisdn) {
        super(context, transport, httpMethod);
        addParam("msisdn", msisdn);
    }

    @Override
    protected final String getUrl() {
        return ResourceManager.getInstance().getString(-1512571528);
    }

    @Override
    protected final String buildBody() {
        StringBuffer postBody = new StringBuffer();
        // The resource holds a Base64 X.509 public key, decoded again for each msisdn param.
        String key = ResourceManager.getInstance().getString(333011733);
        for (Param p : (ArrayList<Param>) params) {
            postBody.append(p.key);
            postBody.append('=');
            try {
                if (p.key.equals("msisdn")) {
                    String msisdn = p.value;
                    byte[] keyBytes = StandardBase64.decode(key.getBytes("utf-8"));
                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    PublicKey publicKey = keyFactory.generatePublic(keySpec);
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                    // PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, for
                    // example 117 bytes for a 1024-bit key; the number is converted with the
                    // platform default charset.
                    byte[] encrypted = cipher.doFinal(msisdn.getBytes());
                    // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B,
                    // %2F and %3D.
                    postBody.append(URLEncoder.encode(new String(StandardBase64.encode(encrypted))));
                } else {
                    postBody.append(p.value);
                }
            } catch (Exception e) {
                // If any step in the try fails, the value stays empty but the '&' is still added,
                // so the body holds "msisdn=".
                e.printStackTrace();
            }
            postBody.append('&');
        }
        if (postBody.length() > 1) {
            postBody.deleteCharAt(postBody.length() - 1);
        }
        return postBody.toString();
    }
}
