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

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class SdkHelper
{
  public static String buildAppTitle(Context paramContext, String paramString1, String paramString2)
  {
    String localObject = null;
    try
    {
      PackageManager localPackageManager = paramContext.getPackageManager();
      String str = (String)localPackageManager.getApplicationLabel(localPackageManager.getApplicationInfo(paramContext.getPackageName(), 0));
      String str1 = ResourceManager.getInstance().getString(-1433823095);
      String str2 = "";
      if (!TextUtils.isEmpty(str))
        str2 = str;
      OrderCache localOrderCache = OrderCache.getCurrent();
      String str3 = "";
      if (localOrderCache != null)
        str3 = localOrderCache.getProductName();
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = (str2 + paramString1);
      arrayOfObject[1] = paramString2;
      arrayOfObject[2] = str3;
      localObject = String.format(str1, arrayOfObject);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
    }
    return localObject;
  }

  public static boolean checkUrlReachable(String paramString)
  {
    boolean bool = false;
    HttpClient localHttpClient = HttpClientFactory.newClient();
    HttpGet localHttpGet = new HttpGet(paramString);
    try
    {
      if (localHttpClient.execute(localHttpGet).getStatusLine().getStatusCode() == 200)
        bool = true;
    }
    catch (Exception localException)
    {
    }
    localHttpGet.abort();
    return bool;
  }

  public static String getAppLabelWithSuffix(Context paramContext, String paramString)
  {
    String str1 = null;
    try
    {
      PackageManager localPackageManager = paramContext.getPackageManager();
      String str2 = (String)localPackageManager.getApplicationLabel(localPackageManager.getApplicationInfo(paramContext.getPackageName(), 0));
      String str3 = ResourceManager.getInstance().getString(507936969);
      String str4 = "";
      if (!TextUtils.isEmpty(str2))
        str4 = str2;
      OrderCache localOrderCache = OrderCache.getCurrent();
      String str5 = "";
      if (localOrderCache != null)
        str5 = localOrderCache.getProductName();
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = str4;
      arrayOfObject[1] = paramString;
      arrayOfObject[2] = str5;
      str1 = String.format(str3, arrayOfObject);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      localNameNotFoundException.printStackTrace();
    }
    return str1;
  }

  public static boolean installAlipayPlugin(Context paramContext)
  {
    try
    {
      InputStream localInputStream = SdkHelper.class.getResourceAsStream("/com/evteria/g/sdk/resource/alipay_plugin.jpg");
      File localFile = new File(paramContext.getCacheDir(), "aliapy.apk");
      FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
      byte[] arrayOfByte = new byte[1024];
      while (true)
      {
        int i = localInputStream.read(arrayOfByte);
        if (i == -1)
          break;
        localFileOutputStream.write(arrayOfByte, 0, i);
      }
      localFileOutputStream.close();
      localInputStream.close();
      String str = localFile.getAbsolutePath();
      try
      {
        Runtime.getRuntime().exec("chmod 644 " + str);
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.addFlags(268435456);
      localIntent.setDataAndType(Uri.parse("file://" + localFile.getAbsolutePath()), "application/vnd.android.package-archive");
      paramContext.startActivity(localIntent);
      return true;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return false;
  }

  public static String readChannelId(Context paramContext)
  {
    String str1 = "1001000";
    String str2 = "";
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      InputStream localInputStream = paramContext.getAssets().open("com.evteria.gamesdk.dat");
      if (localInputStream != null)
      {
        byte[] arrayOfByte = new byte[512];
        while (true)
        {
          int i = localInputStream.read(arrayOfByte);
          if (i == -1)
            break;
          localByteArrayOutputStream.write(arrayOfByte, 0, i);
        }
        localInputStream.close();
        if (localByteArrayOutputStream.size() > 0)
        {
          str2 = new JSONObject(localByteArrayOutputStream.toString()).getString("cid");
          if (TextUtils.isEmpty(str2))
            str2 = str1;
        }
        else
        {
          return "1001000";
        }
        return str2;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return "1001000";
    }
    return "1001000";
  }

  public static void startPayRequest(Context paramContext, PayType paramPayType, String paramString1, String paramString2, String paramString3)
  {
    new PayRequestThread(paramPayType, paramString1, paramString2, paramString3, paramContext).start();
  }

  public static final void startRegisterRequest(Context paramContext, String paramString1, String paramString2)
  {
    new RegisterThread(paramContext, paramString1, paramString2).start();
  }
}
