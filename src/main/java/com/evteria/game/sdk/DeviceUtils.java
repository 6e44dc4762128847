/*
 * Gathers device and app details for reports and checks inputs. getDeviceInfo builds a space- and
 * pipe-separated descriptor once and caches it in a static field. getDeviceInfoWithImei rebuilds
 * its string on every call. verifySignature checks data against an RSA public key that is read
 * lazily from a ResourceManager string and then kept in a static field.
 */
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

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Pattern;

public final class DeviceUtils
{
  /**
   * Base64 text of the X.509 public key, filled on the first verifySignature call.
   */
  private static String publicKey = null;
  private static String deviceInfo = null;
  private static String cachedValue = null;

  private DeviceUtils()
  {
  }

  /**
   * Returns the cached string after the first call, so later changes to the package or device are
   * not reflected. The format is label version package sdkVersion, followed by
   * manufacturer|model|release|displayId|sdkInt.
   */
  public static String getDeviceInfo(Context context)
  {
    if (deviceInfo == null)
    {
      StringBuffer info = new StringBuffer();
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      PackageInfo packageInfo;
      try
      {
        packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      }
      catch (PackageManager.NameNotFoundException e)
      {
        e.printStackTrace();
        packageInfo = null;
      }
      // The app label is Base64-encoded so that spaces in it cannot break the space-separated
      // format. If encoding fails, the literal UNKNOWN is used instead.
      try
      {
        info.append(Base64Util.encodeUrlSafe(applicationInfo.loadLabel(context.getPackageManager()).toString().getBytes()));
      }
      catch (Exception e)
      {
        info.append("UNKNOWN");
      }
      deviceInfo = info.append(' ').append(packageInfo.versionCode).append(' ').append(context.getPackageName()).append(' ').append(ProtocolKeys.sdkVersionValue).append(' ').append(NetworkUtils.getSystemProperty("ro.product.manufacturer")).append("|").append(NetworkUtils.getSystemProperty("ro.product.model")).append("|").append(NetworkUtils.getSystemProperty("ro.build.version.release")).append("|").append(NetworkUtils.getSystemProperty("ro.build.display.id")).append("|").append(NetworkUtils.getSystemProperty("ro.build.version.sdk")).toString();
    }
    return deviceInfo;
  }

  /**
   * Uses the same five system properties as getDeviceInfo, followed by a trailing '|' and the
   * telephony device id. The id part is empty when the device id is null or empty.
   */
  public static String getDeviceInfoWithImei(Context context)
  {
    StringBuffer info = new StringBuffer();
    info.append(NetworkUtils.getSystemProperty("ro.product.manufacturer")).append("|").append(NetworkUtils.getSystemProperty("ro.product.model")).append("|").append(NetworkUtils.getSystemProperty("ro.build.version.release")).append("|").append(NetworkUtils.getSystemProperty("ro.build.display.id")).append("|").append(NetworkUtils.getSystemProperty("ro.build.version.sdk")).append("|");
    TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
    info.append(TextUtils.isEmpty(telephonyManager.getDeviceId()) ? "" : telephonyManager.getDeviceId());
    return info.toString();
  }

  /**
   * Returns true whenever an active network entry exists, without checking whether it is
   * connected. Returns false if the connectivity service is unavailable.
   */
  public static boolean isNetworkAvailable(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    if (connectivityManager == null)
      return false;
    return connectivityManager.getActiveNetworkInfo() != null;
  }

  /**
   * Matches exactly 11 characters: 13 plus any digit, 15 plus a digit other than 4, or 18 plus one
   * of a small set, then eight digits. Returns false for null.
   */
  public static boolean isPhoneNumber(String number)
  {
    if (number == null)
      return false;
    return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,2,5-9]))\\d{8}$").matcher(number).matches();
  }

  /**
   * Decodes the key with Base64 DEFAULT and the signature with URL_SAFE (flag 8), then verifies
   * SHA1withRSA over the given bytes. Any exception, such as a malformed key or signature, is
   * logged and yields false.
   */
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
