package com.evteria.game.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.app.IAlixPay;

/**
 * Runs one payment on the bound service. The result string, or the exception text on failure, is
 * posted to myHandler with what = myWhat.
 */
final class PayRunnable implements Runnable {
   private int myWhat;
   private Handler myHandler;
   private String payInfo;
   private SecurePayer payer;

   PayRunnable(SecurePayer payer, String payInfo, int myWhat, Handler myHandler) {
      this.payer = payer;
      this.payInfo = payInfo;
      this.myWhat = myWhat;
      this.myHandler = myHandler;
   }

   @Override
   public final void run() {
      try {
         synchronized(this.payer.refCount) {
            // Waits only when no service is bound yet. The check and the wait share the lock with
            // PayServiceConnection.
            if(this.payer.payService == null) {
               this.payer.refCount.wait();
            }
         }

         IAlixPay payService = this.payer.payService;
         payService.registerCallback(this.payer.serviceCallback);
         String result = payService.Pay(this.payInfo);
         String msg = "After Pay: " + result;
         // paying is cleared only here, so if the pay call throws it stays true and
         // SecurePayer.pay keeps returning false.
         this.payer.paying = false;
         IAlixPay service = this.payer.payService;
         service.unregisterCallback(this.payer.serviceCallback);
         this.payer.activity.getApplicationContext().unbindService(this.payer.serviceConnection);

         // Failures from stopService are ignored so the result is still posted.
         try {
            this.payer.activity.stopService(new Intent(IAlixPay.class.getName()).setPackage("com.alipay.android.app"));
         } catch (Exception e) {
            e.printStackTrace();
         }

         Message message = new Message();
         message.what = this.myWhat;
         message.obj = result;
         this.myHandler.sendMessage(message);
      } catch (Exception e) {
         e.printStackTrace();
         Message msg1 = new Message();
         msg1.what = this.myWhat;
         msg1.obj = e.toString();
         this.myHandler.sendMessage(msg1);
      }

   }
}
