package com.evteria.g.sdk.ui;

import com.evteria.sdk.protocol.SdkApi;

final class ProtocolCheckThread extends Thread {
    private ProtocolCheckClickListener listener;

    ProtocolCheckThread(ProtocolCheckClickListener l) {
        this.listener = l;
    }

    public final void run() {
        if (SdkApi.queryChargeOrder(listener.activity.getApplicationContext(), "") == null) {
        }
    }
}
