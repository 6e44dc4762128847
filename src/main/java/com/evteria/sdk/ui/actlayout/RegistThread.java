/*
 * Reads the phone and password from the form, calls the register API off the main thread and
 * reports the result to RegistHandler. A success posts 90001 with the account pair, and any
 * failure posts 90003 with a message.
 */
package com.evteria.sdk.ui.actlayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.SdkApi;

/** Registers the typed account and password. */
final class RegistThread extends Thread {
    private ViewRegistPage page;

    RegistThread(ViewRegistPage viewRegistPage) {
        this.page = viewRegistPage;
    }

    @Override
    public final void run() {
        // The pair is built once, so the success message carries exactly the values that were
        // sent.
        String[] account = new String[] {this.page.formView.getPhone(), this.page.formView.getPassword()};
        MsisdnState state = null;
        try {
            state = SdkApi.registerAccount(this.page.getContext(), account[0], account[1], "");
        } catch (Exception e) {
            // A thrown call leaves state null and falls into the generic-message case below.
            e.printStackTrace();
        }
        if (state == null) {
            this.page.handler.obtainMessage(90003, ResourceManager.getInstance().getString(-1008732474)).sendToTarget();
        } else if (state.getCode() != 200) {
            // Any code other than 200 shows the server's own message.
            this.page.handler.obtainMessage(90003, state.getMessage()).sendToTarget();
        } else {
            this.page.handler.obtainMessage(90001, account).sendToTarget();
        }
    }
}
