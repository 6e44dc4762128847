/*
 * Runs on the worker thread started by SecurePayer.pay. It waits on payer.lock until
 * PayServiceConnection supplies the service, then calls pay synchronously. Afterwards it clears
 * paying, unregisters the callback, unbinds and stops the service. The payer's fields are shared
 * with SecurePayer and PayServiceConnection.
 */
package com.evteria.game.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.app.IAlixPay;

/**
 * Runs one payment on the bound service. The result string, or the exception text on failure, is
 * posted to handler under the given what.
 */
final class PayRunnable implements Runnable {
   private int what;
   private Handler handler;
   private String payInfo;
   private SecurePayer payer;

   PayRunnable(SecurePayer payer, String payInfo, int what, Handler handler) {
      this.payer = payer;
      this.payInfo = payInfo;
      this.what = what;
      this.handler = handler;
   }

   @Override
   public final void run() {
      try {
         synchronized(this.payer.lock) {
            // The check and the wait share the lock with onServiceConnected's notify, so a service
            // that connects first is seen without waiting.
            if(this.payer.payService == null) {
               this.payer.lock.wait();
            }
         }

         IAlixPay payService = this.payer.payService;
         payService.registerCallback(this.payer.serviceCallback);
         // This call blocks until the pay service returns its result string.
         String result = payService.pay(this.payInfo);
         this.payer.paying = false;
         this.payer.payService.unregisterCallback(this.payer.serviceCallback);
         this.payer.activity.getApplicationContext().unbindService(this.payer.serviceConnection);

         try {
            // A stopService failure is only logged. The result message is still sent.
            this.payer.activity.stopService(new Intent(IAlixPay.class.getName()).setPackage("com.alipay.android.app"));
         } catch (Exception e) {
            e.printStackTrace();
         }

         Message message = new Message();
         message.what = this.what;
         message.obj = result;
         this.handler.sendMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
         Message message = new Message();
         message.what = this.what;
         message.obj = e.toString();
         this.handler.sendMessage(message);
      }

   }
}
