package com.evteria.sdk.ui.actlayout;

import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.SdkApi;

/** Sends the phone number to the server, which answers with the code sent to it. */
final class AccountStateThread extends Thread {
    private ViewBindingResult page;

    AccountStateThread(ViewBindingResult viewBindingResult) {
        this.page = viewBindingResult;
    }

    @Override
    public final void run() {
        MsisdnState state = null;
        try {
            state = SdkApi.queryByPhone(this.page.getContext(), this.page.getIntent().getStringExtra("number"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.page.handler.obtainMessage(10001, state).sendToTarget();
    }
}
