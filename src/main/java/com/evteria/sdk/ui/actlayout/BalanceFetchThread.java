/*
 * Fetches the account balance with SdkApi.queryBalance off the UI thread and posts the returned
 * value as obj of message 90002 to view.handler.
 */
package com.evteria.sdk.ui.actlayout;

import com.evteria.sdk.protocol.SdkApi;

final class BalanceFetchThread extends Thread {
    private ViewPayComForAli view;

    BalanceFetchThread(ViewPayComForAli viewPayComForAli) {
        this.view = viewPayComForAli;
    }

    @Override
    public final void run() {
        this.view.handler.sendMessage(this.view.handler.obtainMessage(90002, SdkApi.queryBalance(this.view.getContext())));
    }
}
