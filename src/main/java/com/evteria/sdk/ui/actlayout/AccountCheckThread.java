package com.evteria.sdk.ui.actlayout;

import android.text.TextUtils;

import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.SdkApi;

/** Asks the server whether the typed account name may be registered; a refusal is shown as an alert. */
final class AccountCheckThread extends Thread {
    private ViewRegistPage page;

    AccountCheckThread(ViewRegistPage viewRegistPage) {
        this.page = viewRegistPage;
    }

    @Override
    public final void run() {
        String account = this.page.formView.getPhone();
        if (TextUtils.isEmpty(account)) {
            return;
        }
        MsisdnState state = null;
        try {
            state = SdkApi.queryUser(this.page.getContext(), account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (state != null && state.getCode() != 200) {
            this.page.handler.obtainMessage(30001, state.getMessage()).sendToTarget();
        }
    }
}
