/*
 * Static helpers shared by the SDK: building purchase titles from resource format strings, firing
 * GET requests, installing a bundled APK, reading the channel id from an asset, and starting the
 * pay and register report threads.
 */
package com.evteria.game.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import cn.com.evteria.basetool.io.HttpClientFactory;

import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.PayType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class SdkHelper
{
  /**
   * The format's three arguments are the app label joined directly with appName, then the amount,
   * then the current account name. For example, label Foo and appName Bar give FooBar. An empty
   * label or a missing cache contributes an empty string. Returns null if the package lookup
   * fails.
   */
  public static String buildAppTitle(Context context, String appName, String amount)
  {
    String title = null;
    try
    {
      PackageManager packageManager = context.getPackageManager();
      String label = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
      String format = ResourceManager.getInstance().getString(-1433823095);
      String appLabel = "";
      if (!TextUtils.isEmpty(label))
        appLabel = label;
      OrderCache orderCache = OrderCache.getCurrent();
      String accountName = "";
      if (orderCache != null)
        accountName = orderCache.getAccountName();
      title = String.format(format, appLabel + appName, amount, accountName);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    return title;
  }

  /**
   * Returns true only for HTTP 200. Any exception yields false. The request is aborted in both
   * cases, releasing the connection without reading the body.
   */
  public static boolean checkUrlReachable(String url)
  {
    boolean reachable = false;
    HttpClient client = HttpClientFactory.newClient();
    HttpGet request = new HttpGet(url);
    try
    {
      if (client.execute(request).getStatusLine().getStatusCode() == HttpStatus.SC_OK)
        reachable = true;
    }
    catch (Exception e)
    {
    }
    request.abort();
    return reachable;
  }

  /**
   * Same as buildAppTitle, except that the first format argument is the app label alone.
   */
  public static String getAppLabelWithSuffix(Context context, String amount)
  {
    String title = null;
    try
    {
      PackageManager packageManager = context.getPackageManager();
      String label = (String)packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
      String format = ResourceManager.getInstance().getString(507936969);
      String appLabel = "";
      if (!TextUtils.isEmpty(label))
        appLabel = label;
      OrderCache orderCache = OrderCache.getCurrent();
      String accountName = "";
      if (orderCache != null)
        accountName = orderCache.getAccountName();
      title = String.format(format, appLabel, amount, accountName);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      e.printStackTrace();
    }
    return title;
  }

  /**
   * Copies a bundled resource to aliapy.apk in the private cache directory and makes it readable
   * by other apps with chmod 644, so the package installer can open it. It then launches an
   * install view for it. Any exception, including a missing resource, returns false. A failed
   * chmod is only logged.
   */
  public static boolean installAlipayPlugin(Context context)
  {
    try
    {
      InputStream input = SdkHelper.class.getResourceAsStream("/com/evteria/g/sdk/resource/alipay_plugin.jpg");
      File file = new File(context.getCacheDir(), "aliapy.apk");
      FileOutputStream output = new FileOutputStream(file);
      byte[] buffer = new byte[1024];
      while (true)
      {
        int count = input.read(buffer);
        if (count == -1)
          break;
        output.write(buffer, 0, count);
      }
      output.close();
      input.close();
      String path = file.getAbsolutePath();
      try
      {
        Runtime.getRuntime().exec("chmod 644 " + path);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      Intent intent = new Intent("android.intent.action.VIEW");
      // Required because the context may not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/vnd.android.package-archive");
      context.startActivity(intent);
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Reads com.evteria.gamesdk.dat from assets as JSON and returns its cid field, for example
   * {"cid":"2003"} gives 2003. Returns 1001000 when the file is empty, cid is empty, or any error
   * occurs, such as a missing file, bad JSON, or a missing cid key, which getString throws on.
   */
  public static String readChannelId(Context context)
  {
    String defaultChannel = "1001000";
    String channel = "";
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try
    {
      InputStream input = context.getAssets().open("com.evteria.gamesdk.dat");
      if (input != null)
      {
        byte[] buffer = new byte[512];
        while (true)
        {
          int count = input.read(buffer);
          if (count == -1)
            break;
          bytes.write(buffer, 0, count);
        }
        input.close();
        if (bytes.size() > 0)
        {
          channel = new JSONObject(bytes.toString()).getString("cid");
          if (TextUtils.isEmpty(channel))
            channel = defaultChannel;
        }
        else
        {
          return defaultChannel;
        }
        return channel;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return defaultChannel;
    }
    return defaultChannel;
  }

  /**
   * Returns immediately, because the request runs on its own thread.
   */
  public static void startPayRequest(Context context, PayType payType, String value, String order, String productCode)
  {
    new PayRequestThread(payType, value, order, productCode, context).start();
  }

  public static final void startRegisterRequest(Context context, String value, String productCode)
  {
    new RegisterThread(context, value, productCode).start();
  }
}
