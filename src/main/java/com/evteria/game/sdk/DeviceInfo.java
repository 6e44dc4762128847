/*
 * Returns the telephony device id for the given context, using the "phone" system service.
 */
package com.evteria.game.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfo {
   public static String getDeviceId(Context context) {
      TelephonyManager manager = (TelephonyManager)context.getSystemService("phone");
      return manager.getDeviceId();
   }
}
