/*
 * Sends a registration report as a GET with ac=sdkregister on its own thread. It carries the
 * device id, version, value, optional product code and channel. Unlike the pay report, value and
 * code are appended without URL encoding. The result and any exception are ignored.
 */
package com.evteria.game.sdk;

import android.content.Context;

import java.net.URLEncoder;

final class RegisterThread extends Thread
{
  private Context context;
  private String productCode;
  private String value;

  RegisterThread(Context context, String value, String productCode)
  {
    this.context = context;
    this.value = value;
    this.productCode = productCode;
  }

  @Override
  public final void run()
  {
    StringBuffer url = new StringBuffer();
    try
    {
      url.append(ResourceManager.getInstance().getString(2082995253));
      url.append("?ac=sdkregister");
      String imei = DeviceInfo.getDeviceId(this.context);
      // A null device id leaves out the imei parameter.
      if (imei != null)
        url.append("&imei=" + URLEncoder.encode(imei, "UTF-8"));
      url.append("&ver=" + URLEncoder.encode(ResourceManager.getInstance().getString(1382771929), "UTF-8"));
      url.append("&value=" + this.value);
      if (this.productCode != null)
        url.append("&code=" + this.productCode);
      url.append("&channel=" + SdkHelper.readChannelId(this.context));
      SdkHelper.checkUrlReachable(url.toString());
      return;
    }
    catch (Exception e)
    {
    }
  }
}
