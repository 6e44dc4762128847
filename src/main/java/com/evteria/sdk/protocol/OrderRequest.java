/*
 * Token-signed request sending app id, product name, SDK version and optional extra data; whether
 * extra data is present also picks the resource URL.
 */
package com.evteria.sdk.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.evteria.game.sdk.ResourceManager;

final class OrderRequest extends TokenSignedRequest {
    private String orderNumber;

    public OrderRequest(Context context, Transport transport, HttpMethod httpMethod, String productName, String extraData) {
        super(context, transport, httpMethod);
        addParam(ProtocolKeys.appId, String.valueOf(appInfo.getAppId()));
        addParam(ProtocolKeys.productNameKey, productName);
        addParam(ProtocolKeys.sdkVersionKey, ProtocolKeys.sdkVersionValue);
        if (!TextUtils.isEmpty(extraData)) {
            addParam(ProtocolKeys.extraDataKey, extraData);
        }
        // Kept even when empty so getUrl can switch: null or "" selects the first resource URL and
        // the param is omitted.
        orderNumber = extraData;
    }

    @Override
    protected final String getUrl() {
        return TextUtils.isEmpty(orderNumber) ? ResourceManager.getInstance().getString(1257467678) : ResourceManager.getInstance().getString(2081238156);
    }
}
