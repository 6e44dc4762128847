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

  PayRequestThread(PayType paramPayType, String paramString1, String paramString2, String paramString3, Context paramContext)
  {
    this.payType = paramPayType;
    this.value = paramString1;
    this.order = paramString2;
    this.productCode = paramString3;
    this.context = paramContext;
  }

  @Override
  public final void run()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    try
    {
      localStringBuffer.append(ResourceManager.getInstance().getString(2082995253));
      localStringBuffer.append("?ac=sdkpay");
      localStringBuffer.append("&ver=" + URLEncoder.encode(ResourceManager.getInstance().getString(1382771929), "UTF-8"));
      localStringBuffer.append("&appid=" + SdkManager.getInstance().getAppId());
      String str1 = null;
      if (OrderCache.getCurrent() != null)
        str1 = OrderCache.getCurrent().getProductId();
      if (str1 != null)
        localStringBuffer.append("&uid=" + URLEncoder.encode(str1, "UTF-8"));
      if (this.payType != null)
        localStringBuffer.append("&paytype=" + this.payType.toString());
      if (this.value != null)
        localStringBuffer.append("&value=" + URLEncoder.encode(this.value, "UTF-8"));
      if (this.order != null)
        localStringBuffer.append("&order=" + URLEncoder.encode(this.order, "UTF-8"));
      if (this.productCode != null)
        localStringBuffer.append("&code=" + URLEncoder.encode(this.productCode, "UTF-8"));
      localStringBuffer.append("&channel=" + SdkHelper.readChannelId(this.context));
      SdkHelper.checkUrlReachable(localStringBuffer.toString());
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
