/*
 * On its own thread, calls SdkApi.queryHasMsisdn with the activity and an empty string, then
 * prints the state's code, message and hasMsisdn flag to standard output.
 */
package com.evteria.g.sdk.ui;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.SdkApi;

final class MsisdnQueryThread extends Thread {
    private MsisdnQueryClickListener listener;

    MsisdnQueryThread(MsisdnQueryClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        String appId = SdkManager.getInstance().getAppId() + "";
        MsisdnState state = SdkApi.queryHasMsisdn(listener.activity, "");
        // A null state prints nothing.
        if (state != null) {
            System.out.println("-----" + state.getCode() + "-----" + state.getMessage() + "----" + state.isHasMsisdn());
        }

    }
}
