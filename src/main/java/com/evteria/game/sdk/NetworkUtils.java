/*
 * Static device and network probes. System properties are read through reflection, and
 * connectivity through ConnectivityManager. WAP APNs are found through the telephony carriers
 * provider, and the carrier is classified from the operator code. The managers and the three
 * carrier answers are cached in static fields on first use, so they reflect the first Context and
 * the SIM state at that moment for the rest of the process.
 */
package com.evteria.game.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class NetworkUtils {
   /**
    * Null means not yet computed. Once set, each answer stays fixed for the process.
    */
   private static Boolean unicomCache = null;
   private static Boolean cmccCache = null;
   private static Boolean telecomCache = null;
   private static ConnectivityManager connectivityManager = null;
   private static TelephonyManager telephonyManager = null;

   public static int getSdkVersion() {
      int version = 3;
      // A missing property leaves 3. getSystemProperty returns "" on reflection failure, which
      // parseInt rejects, so that also gives 3.
      String property = getSystemProperty("ro.build.version.sdk");

      try {
         if(property != null) {
            version = Integer.parseInt(property);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return version;
   }

   public static String getSystemProperty(String key) {
      String ret;
      try {
         // SystemProperties is a hidden platform class, reached through reflection. Any failure to
         // find or call get(String) yields "".
         Class clazz = Class.forName("android.os.SystemProperties");
         Method method = clazz.getMethod("get", new Class[]{String.class});
         ret = (String)method.invoke(null, new Object[]{key});
      } catch (Exception e) {
         e.printStackTrace();
         ret = "";
      }

      return ret;
   }

   public static boolean isWapNetwork(Context context) {
      boolean isWap = false;
      // These names are compared exactly and case-sensitively with the preferred APN's apn column.
      String[] wapApns = new String[]{"cmwap", "uniwap", "3gwap"};
      ConnectivityManager manager = (ConnectivityManager)context.getSystemService("connectivity");
      NetworkInfo netInfo = manager.getActiveNetworkInfo();
      // Wi-Fi is never WAP. No active network also gives false.
      if(netInfo != null && netInfo.getType() != ConnectivityManager.TYPE_WIFI) {
         String apn = null;

         try {
            // Any exception from the provider lookup leaves apn null, which gives false.
            apn = getApnName(context);
         } catch (Exception e) {
            e.printStackTrace();
         }

         if(apn != null) {
            for(int i = 0; i < wapApns.length; ++i) {
               if(wapApns[i].equals(apn)) {
                  return true;
               }
            }
         }
      }

      return isWap;
   }

   /**
    * Takes the trailing digits of an operator code: the last 3 when it is longer than 5
    * characters, otherwise the last 2. For example, "12345" gives 45, "123456" gives 456, and
    * null, short or non-numeric input gives -1.
    */
   private static int parseOperatorSuffix(String operator) {
      int ret = -1;
      if(!TextUtils.isEmpty(operator) && operator.length() >= 5) {
         try {
            String endStr = operator.substring(operator.length() - (operator.length() > 5?3:2));
            ret = Integer.parseInt(endStr);
         } catch (Exception e) {
            ;
         }
      }

      return ret;
   }

   public static boolean isCtwapNetwork(Context context) {
      boolean isCtwap = false;
      String apn = null;

      try {
         apn = getApnName(context);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // A substring match, unlike isWapNetwork's exact match. The network type is not checked
      // here, so Wi-Fi can still report true.
      if(apn != null && apn.indexOf("ctwap") >= 0) {
         isCtwap = true;
      }

      return isCtwap;
   }

   public static boolean isCmccNetwork(Context context) {
      if(cmccCache == null) {
         int operatorSuffix = parseOperatorSuffix(getOperatorCode(context));
         // True for suffixes 0, 2 and 7. A six-digit code such as "123402" parses as 402 and so
         // gives false.
         cmccCache = new Boolean(operatorSuffix == 0 || 2 == operatorSuffix || 7 == operatorSuffix);
      }

      return cmccCache.booleanValue();
   }

   public static boolean isUnicomNetwork(Context context) {
      if(unicomCache == null) {
         int operatorSuffix = parseOperatorSuffix(getOperatorCode(context));
         unicomCache = new Boolean(1 == operatorSuffix);
      }

      return unicomCache.booleanValue();
   }

   public static boolean isTelecomNetwork(Context context) {
      if(telecomCache == null) {
         int operatorSuffix = parseOperatorSuffix(getOperatorCode(context));
         telecomCache = new Boolean(3 == operatorSuffix);
      }

      return telecomCache.booleanValue();
   }

   public static boolean isNetworkConnected(Context context) {
      if(connectivityManager == null) {
         // Only an active NetworkInfo is required. NetworkInfo.isConnected() is not consulted.
         connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
      }

      return connectivityManager.getActiveNetworkInfo() != null;
   }

   /**
    * Two provider queries are used: the preferred APN's _id, then the carrier row with that _id,
    * whose "apn" column is returned. Exceptions from the first query are not caught here and reach
    * the callers' catch blocks. An empty id returns null.
    */
   private static String getApnName(Context context) {
      String apn = null;
      String apnId = null;
      Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");
      ContentResolver preferApnResolver = context.getContentResolver();
      Cursor preferApnCursor = preferApnResolver.query(preferApnUri, new String[]{"_id"}, null, null, null);
      if(preferApnCursor.getCount() > 0) {
         preferApnCursor.moveToFirst();
         apnId = preferApnCursor.getString(0);
      }

      preferApnCursor.close();
      if(TextUtils.isEmpty(apnId)) {
         return apn;
      } else {
         ContentResolver contentResolver = context.getContentResolver();
         Uri uri = Uri.parse("content://telephony/carriers");
         Cursor cursor = null;

         try {
            cursor = contentResolver.query(uri, null, "_id=?", new String[]{apnId}, "name DESC");
            int index = cursor.getColumnIndex("apn");
            // With no rows, moveToFirst fails harmlessly, and the count check keeps getString from
            // being called.
            cursor.moveToFirst();
            if(cursor.getCount() > 0) {
               apn = cursor.getString(index);
            }
         } catch (Exception e) {
            ;
         } finally {
            if(cursor != null) {
               cursor.close();
            }

         }

         return apn;
      }
   }

   /**
    * The SIM operator is preferred, and the network operator is used when it is empty. The result
    * is "" when no telephony service exists.
    */
   private static String getOperatorCode(Context context) {
      if(telephonyManager == null) {
         telephonyManager = (TelephonyManager)context.getSystemService("phone");
      }

      String operator;
      if(telephonyManager == null) {
         operator = "";
      } else {
         operator = telephonyManager.getSimOperator();
         if(TextUtils.isEmpty(operator)) {
            operator = telephonyManager.getNetworkOperator();
         }
      }

      return operator;
   }
}
