package com.evteria.game.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

/**
 * Hands the bound service to the waiting pay thread. PayRunnable blocks on lock until
 * payService is set here.
 */
final class PayServiceConnection implements ServiceConnection {
   private SecurePayer payer;

   PayServiceConnection(SecurePayer payer) {
      this.payer = payer;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder service) {
      // Setting the field and notifying under the lock PayRunnable waits on means the notify
      // cannot land between its null check and its wait.
      synchronized(this.payer.lock) {
         this.payer.payService = IAlixPay.Stub.asInterface(service);
         this.payer.lock.notify();
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName componentName) {
      this.payer.payService = null;
   }
}
