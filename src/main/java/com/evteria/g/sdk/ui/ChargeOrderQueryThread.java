package com.evteria.g.sdk.ui;

import com.evteria.sdk.protocol.SdkApi;

final class ChargeOrderQueryThread extends Thread {
    private ChargeOrderQueryClickListener listener;

    ChargeOrderQueryThread(ChargeOrderQueryClickListener l) {
        this.listener = l;
    }

    public final void run() {
        if (SdkApi.queryChargeOrder(listener.activity.getApplicationContext(), "") == null) {
        }
    }
}
