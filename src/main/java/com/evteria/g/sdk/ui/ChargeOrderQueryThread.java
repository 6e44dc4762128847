/*
 * On its own thread, calls SdkApi.queryChargeOrder with the application context and an empty
 * string, and ignores any result.
 */
package com.evteria.g.sdk.ui;

import com.evteria.sdk.protocol.SdkApi;

final class ChargeOrderQueryThread extends Thread {
    private ChargeOrderQueryClickListener listener;

    ChargeOrderQueryThread(ChargeOrderQueryClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        SdkApi.queryChargeOrder(listener.activity.getApplicationContext(), "");
    }
}
