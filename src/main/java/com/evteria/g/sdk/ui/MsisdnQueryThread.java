package com.evteria.g.sdk.ui;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.SdkApi;

final class MsisdnQueryThread extends Thread {
    private MsisdnQueryClickListener listener;

    MsisdnQueryThread(MsisdnQueryClickListener l) {
        this.listener = l;
    }

    public final void run() {
        String makeups = SdkManager.getInstance().getAppId() + "";
        MsisdnState state = SdkApi.queryOrderPay(listener.activity, "");
        if (state != null) {
            System.out.println("-----" + state.getCode() + "-----" + state.getMessage() + "----" + state.isHasMsisdn());
        }

    }
}
