package com.evteria.game.sdk;

import android.content.Context;

import java.net.URLEncoder;

final class RegisterThread extends Thread
{
  private Context context;
  private String productCode;
  private String value;

  RegisterThread(Context paramContext, String paramString1, String paramString2)
  {
    this.context = paramContext;
    this.value = paramString1;
    this.productCode = paramString2;
  }

  @Override
  public final void run()
  {
    StringBuffer localStringBuffer = new StringBuffer();
    try
    {
      localStringBuffer.append(ResourceManager.getInstance().getString(2082995253));
      localStringBuffer.append("?ac=sdkregister");
      String str = DeviceInfo.getDeviceId(this.context);
      if (str != null)
        localStringBuffer.append("&imei=" + URLEncoder.encode(str, "UTF-8"));
      localStringBuffer.append("&ver=" + URLEncoder.encode(ResourceManager.getInstance().getString(1382771929), "UTF-8"));
      localStringBuffer.append("&value=" + this.value);
      if (this.productCode != null)
        localStringBuffer.append("&code=" + this.productCode);
      localStringBuffer.append("&channel=" + SdkHelper.readChannelId(this.context));
      SdkHelper.checkUrlReachable(localStringBuffer.toString());
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
