package com.evteria.game.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * True when the Alipay service app is installed; otherwise offers the bundled plugin and returns false.
 */
public final class AlipayChecker {
   private Context context;

   public AlipayChecker(Context context) {
      this.context = context;
   }

   public final boolean check() {
      try {
         this.context.getPackageManager().getPackageInfo("com.alipay.android.app", 0);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         SdkHelper.installAlipayPlugin(this.context);
         return false;
      }
   }
}
