package com.evteria.game.sdk;

import android.os.IBinder;

import com.alipay.android.app.IRemoteServiceCallback;

/**
 * The callback SecurePayer registers with the pay service; the result comes back as the pay call's
 * return value, so it carries nothing.
 */
final class PayServiceCallback implements IRemoteServiceCallback {
   PayServiceCallback(SecurePayer payer) {
   }

   @Override
   public final IBinder asBinder() {
      return null;
   }
}
