/*
 * Runs ViewRegistPage's registration steps on the main thread, including the answers that
 * RegistThread posts back.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class RegistHandler extends Handler {
    private ViewRegistPage page;

    RegistHandler(ViewRegistPage viewRegistPage) {
        this.page = viewRegistPage;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 30000:
                this.page.startAccountCheck();
                break;
            case 30001:
                this.page.showAccountAlert((String) msg.obj);
                break;
            case 90000:
                // The 90000 case does nothing unless the agreement box is ticked, so no progress
                // is shown and nothing is sent.
                if (this.page.formView.isAgreed()) {
                    this.page.showProgressAndRegist();
                }
                break;
            case 90001:
                this.page.dismissProgressDialog();
                // obj is the {phone, password} array that RegistThread sent.
                this.page.openRegistResult((String[]) msg.obj);
                break;
            case 90003:
                this.page.dismissProgressDialog();
                // obj is the text to show: the server's message, or a generic one when there was
                // no answer.
                this.page.showAccountAlert((String) msg.obj);
                break;
        }
    }
}
