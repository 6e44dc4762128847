package com.evteria.game.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.evteria.sdk.protocol.ProtocolKeys;

import java.lang.reflect.Method;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Pattern;

public final class DeviceUtils
{
  private static String publicKey = null;
  private static String deviceInfo = null;
  private static String cachedValue = null;

  private DeviceUtils()
  {
  }

  public static String getDeviceInfo(Context paramContext)
  {
    if (deviceInfo == null)
    {
      StringBuffer localStringBuffer = new StringBuffer();
      PackageManager localPackageManager = paramContext.getPackageManager();
      ApplicationInfo localApplicationInfo = paramContext.getApplicationInfo();
      PackageInfo localPackageInfo;
      try
      {
        localPackageInfo = localPackageManager.getPackageInfo(paramContext.getPackageName(), 0);
      }
      catch (PackageManager.NameNotFoundException localNameNotFoundException)
      {
        localNameNotFoundException.printStackTrace();
        localPackageInfo = null;
      }
      try
      {
        localStringBuffer.append(Base64Util.encodeUrlSafe(localApplicationInfo.loadLabel(paramContext.getPackageManager()).toString().getBytes()));
      }
      catch (Exception localException1)
      {
        localStringBuffer.append("UNKNOWN");
      }
      deviceInfo = localStringBuffer.append(' ').append(localPackageInfo.versionCode).append(' ').append(paramContext.getPackageName()).append(' ').append(ProtocolKeys.sdkVersionValue).append(' ').append(getSystemProperty("ro.product.manufacturer")).append("|").append(getSystemProperty("ro.product.model")).append("|").append(getSystemProperty("ro.build.version.release")).append("|").append(getSystemProperty("ro.build.display.id")).append("|").append(getSystemProperty("ro.build.version.sdk")).toString();
    }
    return deviceInfo;
  }

  public static String getDeviceInfoWithImei(Context paramContext)
  {
    StringBuffer localStringBuffer = new StringBuffer();
    localStringBuffer.append(getSystemProperty("ro.product.manufacturer")).append("|").append(getSystemProperty("ro.product.model")).append("|").append(getSystemProperty("ro.build.version.release")).append("|").append(getSystemProperty("ro.build.display.id")).append("|").append(getSystemProperty("ro.build.version.sdk")).append("|");
    TelephonyManager localTelephonyManager = (TelephonyManager)paramContext.getSystemService("phone");
    localStringBuffer.append(TextUtils.isEmpty(localTelephonyManager.getDeviceId()) ? "" : localTelephonyManager.getDeviceId());
    return localStringBuffer.toString();
  }

  private static String getSystemProperty(String paramString)
  {
    try
    {
      Class localClass = Class.forName("android.os.SystemProperties");
      Class[] arrayOfClass = new Class[1];
      arrayOfClass[0] = String.class;
      Method localMethod = localClass.getMethod("get", arrayOfClass);
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = paramString;
      String str = (String)localMethod.invoke(null, arrayOfObject);
      return str;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return "";
  }

  public static boolean isNetworkAvailable(Context paramContext)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
    if (localConnectivityManager == null)
      return false;
    return localConnectivityManager.getActiveNetworkInfo() != null;
  }

  public static boolean isPhoneNumber(String paramString)
  {
    if (paramString == null)
      return false;
    return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,2,5-9]))\\d{8}$").matcher(paramString).matches();
  }

  public static boolean verifySignature(byte[] paramArrayOfByte, String paramString)
  {
    boolean bool = false;
    try
    {
      if (publicKey == null)
        publicKey = ResourceManager.getInstance().getString(820805949);
      KeyFactory localKeyFactory = KeyFactory.getInstance("RSA");
      byte[] arrayOfByte1 = Base64.decode(publicKey, 0);
      X509EncodedKeySpec localX509EncodedKeySpec = new X509EncodedKeySpec(arrayOfByte1);
      PublicKey localPublicKey = localKeyFactory.generatePublic(localX509EncodedKeySpec);
      byte[] arrayOfByte2 = paramString.getBytes("UTF-8");
      byte[] arrayOfByte3 = Base64.decode(arrayOfByte2, 8);
      Signature localSignature = Signature.getInstance("SHA1WithRSA");
      localSignature.initVerify(localPublicKey);
      localSignature.update(paramArrayOfByte);
      bool = localSignature.verify(arrayOfByte3);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return bool;
  }
}
