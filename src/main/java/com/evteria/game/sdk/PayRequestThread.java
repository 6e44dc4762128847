/*
 * Reports a payment to the server as a GET with ac=sdkpay, sent on its own thread through
 * SdkHelper.checkUrlReachable. The base URL and version come from ResourceManager strings, appid
 * comes from SdkManager, and uid comes from the current OrderCache when there is one. Each
 * optional parameter is appended only when it is non-null. All string values except paytype and
 * channel are URL-encoded as UTF-8. The reachability result and any exception are both discarded,
 * so the caller learns nothing of the outcome.
 */
package com.evteria.game.sdk;

import android.content.Context;

import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.PayType;

import java.net.URLEncoder;

final class PayRequestThread extends Thread
{
  private Context context;
  private String order;
  private PayType payType;
  private String productCode;
  private String value;

  PayRequestThread(PayType payType, String value, String order, String productCode, Context context)
  {
    this.payType = payType;
    this.value = value;
    this.order = order;
    this.productCode = productCode;
    this.context = context;
  }

  @Override
  public final void run()
  {
    StringBuffer url = new StringBuffer();
    try
    {
      url.append(ResourceManager.getInstance().getString(2082995253));
      url.append("?ac=sdkpay");
      url.append("&ver=" + URLEncoder.encode(ResourceManager.getInstance().getString(1382771929), "UTF-8"));
      // SdkManager.getInstance throws if init never ran, and the catch below swallows that, so no
      // request is sent.
      url.append("&appid=" + SdkManager.getInstance().getAppId());
      String uid = null;
      // When there is no current cache or no uid, the uid parameter is left out.
      if (OrderCache.getCurrent() != null)
        uid = OrderCache.getCurrent().getUid();
      if (uid != null)
        url.append("&uid=" + URLEncoder.encode(uid, "UTF-8"));
      if (this.payType != null)
        url.append("&paytype=" + this.payType.toString());
      if (this.value != null)
        url.append("&value=" + URLEncoder.encode(this.value, "UTF-8"));
      if (this.order != null)
        url.append("&order=" + URLEncoder.encode(this.order, "UTF-8"));
      if (this.productCode != null)
        url.append("&code=" + URLEncoder.encode(this.productCode, "UTF-8"));
      // The channel comes from the bundled asset, with a fallback to 1001000.
      url.append("&channel=" + SdkHelper.readChannelId(this.context));
      SdkHelper.checkUrlReachable(url.toString());
      return;
    }
    catch (Exception e)
    {
    }
  }
}
