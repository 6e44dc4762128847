/*
 * Sends a MessageRequest over HTTP and turns the reply into a BaseResponse subclass that the
 * caller chooses. sendHttp builds the URL and body from the request and the Transport, and execute
 * decodes the reply according to the request type. The reply is read as plain JSON, as a wrapper
 * whose ret field holds URL-encoded JSON, or, for token-signed requests, as AES-encrypted JSON
 * whose ret must match a server signature. A token error makes execute start account
 * authentication, block on this object's monitor until onResult delivers the outcome, and then
 * resend.
 */
package com.evteria.sdk.protocol;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.evteria.basetool.io.HttpClient;
import cn.com.evteria.basetool.io.HttpRequest;
import cn.com.evteria.basetool.io.HttpResponse;
import cn.com.evteria.basetool.log.Logger;

import com.evteria.game.sdk.AccountAuthHelper;
import com.evteria.game.sdk.DeviceUtils;
import com.evteria.game.sdk.IvGenerator;
import com.evteria.game.sdk.KeyDecoder;
import com.evteria.game.sdk.ResultCallback;

import java.lang.reflect.Constructor;
import java.net.URLDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class ProtocolClient implements ResultCallback {
    private Context context;
    private Transport transport;
    private String baseUrl;
    private byte[] extraBytes;
    /**
     * Counts passes through execute's loop and is never reset, so the count spans every execute
     * call on the same client. The counter reaches 1 and then 2 for the two sends, and the third
     * pass returns null.
     */
    private int retryCount;
    /**
     * Integer.MIN_VALUE means no authentication result yet; execute waits while the field still
     * holds this value.
     */
    private int resultCode = Integer.MIN_VALUE;
    private Class responseClass;

    public ProtocolClient(Context context, byte[] extraBytes, Transport transport) {
        this.context = context;
        // A Transport without a base URL is rejected immediately, because sendHttp prefixes every
        // request with it.
        if (transport == null || transport.getBaseUrl() == null) {
            throw new IllegalArgumentException();
        } else {
            this.transport = transport;
            this.baseUrl = transport.getBaseUrl();
            this.extraBytes = extraBytes;
        }
    }

    private BaseResponse parseResponse(JSONObject json) {
        BaseResponse response = null;
        if (this.responseClass == null) {
            Logger.log("MessageResponse子类为null");
        } else {
            try {
                // The response class needs a public constructor that takes a JSONObject. A missing
                // constructor or a failing parse gives null instead of an exception.
                Constructor constructor = this.responseClass.getConstructor(new Class[]{JSONObject.class});
                response = (BaseResponse) constructor.newInstance(new Object[]{json});
                response.parse();
            } catch (Exception e) {
                e.printStackTrace();
                response = null;
            }
        }
        return response;
    }

    private static JSONObject parseJson(String jsonString) {
        try {
            return new JSONObject(jsonString);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isSubclassOf(Class subClass, Class superClass) {

        boolean matched = false;
        if (superClass != null) {
            // Walks only the superclass chain, so an interface passed as superClass never matches,
            // while a class counts as its own subclass.
            for (Class type = subClass; type != null; type = type.getSuperclass()) {
                if (type == superClass) {
                    matched = true;
                    break;
                }
            }
        }
        return matched;
    }

    private byte[] sendHttp(MessageRequest request) {
        byte[] body;
        String url;
        // The trailing slash is trimmed on the field itself, so the shortened URL stays for later
        // calls. Together with the leading slash added below, base x/ and path pay join as x/pay.
        if (this.baseUrl.endsWith("/")) {
            this.baseUrl = this.baseUrl.substring(0, this.baseUrl.length() - 1);
        }
        String path = request.getUrl();
        if (!path.startsWith("/")) {
            path = "/" + path;
        }
        if (request.method == HttpMethod.GET) {
            String pathAndQuery = path;
            // GET sends the built body as the query string, so path pay with body k=v gives
            // x/pay?k=v; a path that already ends in ? gets no second one.
            if (!path.endsWith("?")) {
                pathAndQuery = path + "?";
            }
            url = this.baseUrl + pathAndQuery + request.buildBody();
            body = null;
        } else {
            url = this.baseUrl + path;
            String requestBody = request.buildBody();
            try {
                byte[] bytes = requestBody.getBytes("UTF-8");
                // Other methods send the UTF-8 body encrypted by the Transport. Any failure while
                // encoding or encrypting makes sendHttp return null.
                body = this.transport.encrypt(bytes);
                if (this.extraBytes != null) {
                    byte[] joined = new byte[body.length + this.extraBytes.length];
                    System.arraycopy(body, 0, joined, 0, body.length);
                    System.arraycopy(this.extraBytes, 0, joined, body.length, this.extraBytes.length);
                    body = joined;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        HttpRequest httpRequest = HttpRequest.create(url, cn.com.evteria.basetool.io.HttpMethod.GET, body, null, request.isFollowRedirects());
        httpRequest.addHeader("UserAgent", DeviceUtils.getDeviceInfo(context));
        HttpResponse httpResponse = HttpClient.execute(this.context, httpRequest);
        // Only a 200 status with a non-empty body counts as a reply; anything else, including no
        // response at all, becomes null.
        return httpResponse != null && httpResponse.getStatusCode() == HttpStatus.SC_OK && httpResponse.getBody().length > 0 ? httpResponse.getBody() : null;
    }

    public final BaseResponse execute(MessageRequest messageRequest, Class responseClass) {
        try {
            BaseResponse response;
            while (true) {
                // Each pass is one send. The token-renewal path continues the loop, so this limit
                // also bounds how often a resend can happen.
                ++this.retryCount;
                if (this.retryCount > 2) {
                    response = null;
                    break;
                }
                if (!isSubclassOf(responseClass, BaseResponse.class)) {
                    response = null;
                    break;
                }
                this.responseClass = responseClass;
                byte[] data = sendHttp(messageRequest);
                if (data == null) {
                    response = null;
                    break;
                }
                String result = new String(data, "UTF-8");
                if (TextUtils.isEmpty(result)) {
                    response = null;
                    break;
                }
                // Replies to FormRequest and UserInfoRequest are plain JSON and go straight to the
                // response class.
                if (isSubclassOf(messageRequest.getClass(), FormRequest.class)) {
                    response = parseResponse(parseJson(result));
                    break;
                }
                if (isSubclassOf(messageRequest.getClass(), UserInfoRequest.class)) {
                    response = parseResponse(parseJson(result));
                    break;
                }
                // Other requests that are not token-signed get a wrapper object back, and its ret
                // field holds URL-encoded JSON for the response.
                if (!isSubclassOf(messageRequest.getClass(), TokenSignedRequest.class)) {
                    JSONObject wrapper = parseJson(result);
                    if (wrapper == null) {
                        response = null;
                        break;
                    }
                    String ret = URLDecoder.decode(wrapper.getString("ret"));
                    JSONObject retJson = new JSONObject(ret);
                    if (retJson == null) {
                        response = null;
                        break;
                    }
                    response = parseResponse(retJson);
                    break;
                }
                // A token-signed reply containing error=40 means the token must be renewed.
                // Authentication runs with this client as its callback, and context must be an
                // Activity for the cast to succeed.
                if (result.indexOf("error=40") >= 0) {
                    this.resultCode = Integer.MIN_VALUE;
                    AccountAuthHelper.startAuthThread((Activity) this.context, this, false, false);
                    // wait releases the monitor so that onResult, called from another thread, can
                    // set resultCode and notify. The loop guards against waking without a result,
                    // and an interrupt surfaces as IllegalMonitorStateException.
                    synchronized (this) {
                        try {
                            while (this.resultCode == Integer.MIN_VALUE) {
                                this.wait();
                            }
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                    }
                    if (this.resultCode == Integer.MIN_VALUE) {
                        response = null;
                        break;
                    }
                    // Only result code 0 counts as successful authentication.
                    if (this.resultCode != 0) {
                        response = null;
                        break;
                    }
                    // Resending needs a current OrderCache, because refreshToken copies its token
                    // id and uid into the request's params.
                    if (OrderCache.getCurrent() != null) {
                        // token renewed, send the request again
                        ((TokenSignedRequest) messageRequest).refreshToken();
                        continue;
                    }
                    response = null;
                    break;
                }
                // Otherwise the reply is URL-safe Base64 of AES/CBC ciphertext. It is decrypted
                // with the 16-byte key decoded from the current OrderCache and an IV derived from
                // that key, the same way TokenSignedRequest encrypted the request.
                byte[] encrypted = Base64.decode(result, Base64.URL_SAFE);
                OrderCache serviceToken = OrderCache.getCurrent();
                byte[] key = KeyDecoder.decode(serviceToken.encodedKey);
                if (key == null || key.length == 0) {
                    throw new IllegalArgumentException("Key is null");
                }
                if (key.length != 16) {
                    throw new IllegalArgumentException("Key length != 16位");
                }
                SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(IvGenerator.fromKey(key)));
                byte[] decrypted = cipher.doFinal(encrypted);
                String decryptedResult = new String(decrypted, "UTF-8");
                JSONObject json = new JSONObject(decryptedResult);
                String ret = json.getString("ret");
                String serverSign = json.getString("serverSign");
                String retText = URLDecoder.decode(ret);
                // The server signature covers the request URL, token uid, token id, the plain JSON
                // body that buildBody kept before encrypting, and the decoded ret, joined in that
                // order; a mismatch gives null.
                byte[] bytes = (messageRequest.getUrl() + serviceToken.uid + serviceToken.tokenId + messageRequest.getBody() + retText).getBytes("UTF-8");
                if (!DeviceUtils.verifySignature(bytes, serverSign)) {
                    Logger.log("Signature Error");
                    response = null;
                    break;
                }
                JSONObject retJson = parseJson(retText);
                if (retJson == null) {
                    response = null;
                    break;
                }
                response = parseResponse(retJson);
                break;
            }

            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onResult(int resultCode) {
        // Holding the monitor while setting resultCode makes the new value visible to the waiting
        // execute call before notifyAll wakes it.
        synchronized (this) {
            this.resultCode = resultCode;
            this.notifyAll();
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
