// Stands in for the Alipay app's pay service interface, written from this project's callers alone.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The bind Intent's action is this class's name (SecurePayer, PayRunnable). */
public interface IAlixPay extends IInterface {
    /** Registers the callback. */
    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    /** Pays: order info in, result string ("resultStatus={...};memo=...") out. Blocks. */
    String pay(String payInfo) throws RemoteException;

    /** Unregisters the callback. */
    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

    /** A service implements this; callers get it back from the bound IBinder (same process only). */
    abstract class Stub extends Binder implements IAlixPay {
        private static final String DESCRIPTOR = IAlixPay.class.getName();

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAlixPay asInterface(IBinder binder) {
            return binder == null ? null : (IAlixPay) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
