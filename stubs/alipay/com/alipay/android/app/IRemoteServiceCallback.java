// Stands in for the Alipay app's service callback interface, written from this project's callers alone.
package com.alipay.android.app;

import android.os.IInterface;

/** Handed to IAlixPay's register/unregister calls; no method of it is called in this project. */
public interface IRemoteServiceCallback extends IInterface {
}
