/*
 * Base class for requests that adds common parameters and turns the encoded parameter string into
 * a signed body. The constructor loads the app info if needed, adds a random nonce outside the
 * init phase, then adds the current time and the channel id. buildBody takes the string built by
 * MessageRequest and Base64-url-encodes it as p=. It then appends a signature that the transport
 * computes over getUrl() plus getBody(), keyed by getPath().
 */
package com.evteria.sdk.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.evteria.game.sdk.Base64Util;
import com.evteria.game.sdk.HashUtil;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.WaAppInfo;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.UUID;

/**
 * installedApp is static: loaded from the first context that succeeds and shared by every request.
 */
abstract class BaseRequest extends MessageRequest {
    protected WaAppInfo appInfo;
    protected static InstalledApp installedApp;

    public BaseRequest(Context context, Transport transport, HttpMethod method, boolean isInitPhase) {
        super(transport, method);

        // If loading fails, installedApp stays null and the next request tries again.
        if (null == installedApp) {
            installedApp = AppInfoLoader.loadAppInfo(context);
        }

        appInfo = SdkManager.getInstance().getAppInfo();

        if (!isInitPhase) {
            // Hashing a fresh random UUID gives every non-init request its own nonce.
            String tokenNonce = HashUtil.hash(UUID.randomUUID().toString().getBytes());
            addParam(ProtocolKeys.nonceKey, tokenNonce);
        }

        // 添加common参数
        String millis = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // 添加当前时间
        addParam(ProtocolKeys.timestampKey, millis);

        addParam(ProtocolKeys.channelIdKey, SdkHelper.readChannelId(context));
    }

    @Override
    protected String buildBody() {
        String content = super.buildBody();

        // An empty parameter string yields an empty body with no p= or signature part.
        if (TextUtils.isEmpty(content)) {
            return "";
        }

        StringBuffer messageBody = new StringBuffer();
        messageBody.append("p=");

        try {
            // Base64编码
            messageBody.append(Base64Util.encodeUrlSafe(content.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String signMessage = null;

        try {
            // The signature is computed over getUrl() plus getBody(), not over messageBody. If
            // signing fails, the body ends with signature=null.
            signMessage = this.transport.signRequest((this.getUrl() + this.getBody()).getBytes("UTF-8"), this.getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return messageBody.append("&signature=" + signMessage).toString();
    }
}
