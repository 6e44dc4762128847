/*
 * Starts at most one payment at a time against the bound pay service. pay binds when needed and
 * runs a PayRunnable on a new thread. The package-private fields are shared with PayRunnable and
 * PayServiceConnection, and lock guards the payService handoff.
 */
package com.evteria.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public class SecurePayer {
   static String tag = "MobileSecurePayer";
   Integer lock = Integer.valueOf(0);
   IAlixPay payService = null;
   boolean paying = false;
   Activity activity = null;
   ServiceConnection serviceConnection;
   IRemoteServiceCallback serviceCallback;

   public SecurePayer() {
      this.serviceConnection = new PayServiceConnection(this);
      this.serviceCallback = new PayServiceCallback(this);
   }

   public final boolean pay(String payInfo, Handler callbackHandler, int what, Activity activity) {
      boolean started = true;
      // While a payment is in progress, pay returns false and starts nothing.
      if(this.paying) {
         started = false;
      } else {
         this.paying = true;
         this.activity = activity;
         if(this.payService == null) {
            // It binds only when no service is held. PayRunnable waits on lock until
            // onServiceConnected sets payService.
            this.activity.getApplicationContext().bindService(new Intent(IAlixPay.class.getName()).setPackage("com.alipay.android.app"), this.serviceConnection, Context.BIND_AUTO_CREATE);
         }

         (new Thread(new PayRunnable(this, payInfo, 1, callbackHandler))).start();
      }

      return started;
   }
}
