/*
 * Runs ViewBindingResult's steps on this handler's looper. 10000 loads the account state, and
 * 10001 carries the MsisdnState that AccountStateThread posts and goes on to the binding check
 * when it succeeds. 20000 and 20001 show and clear a countdown-style message, 40000 uses the
 * existing account, and 40001 opens the phone-code step when it succeeds.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.MsisdnState;

final class BindingResultHandler extends Handler {
    private ViewBindingResult page;

    BindingResultHandler(ViewBindingResult viewBindingResult) {
        this.page = viewBindingResult;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000:
                ViewBindingResult.loadAccountState(this.page);
                break;
            case 10001:
                ViewBindingResult.dismissProgressDialog(this.page);
                // The progress dialog is closed first, so it goes away on failure too.
                if (isOk(msg.obj)) {
                    ViewBindingResult.checkBinding(this.page);
                }
                break;
            case 20000:
                // arg1 is shown as text (30 becomes "30"), and cancel stays disabled until 20001
                // arrives.
                this.page.buttonBar.setMessage(String.valueOf(msg.arg1), true);
                this.page.buttonBar.setCancelEnabled(false);
                break;
            case 20001:
                this.page.buttonBar.setMessage(null, false);
                this.page.buttonBar.setCancelEnabled(true);
                break;
            case 40000:
                ViewBindingResult.useExistAccount(this.page);
                break;
            case 40001:
                ViewBindingResult.dismissProgressDialog(this.page);
                if (isOk(msg.obj)) {
                    ViewBindingResult.stopLoading(this.page, false);
                    ViewBindingResult.openPhoneCode(this.page);
                }
                break;
        }
    }

    /** True for errcode 200; otherwise toasts the server's message, or the network error without a response. */
    private boolean isOk(Object obj) {
        // obj must be a MsisdnState or null, or this cast throws ClassCastException.
        MsisdnState state = (MsisdnState) obj;
        if (state != null && state.getCode() == 200) {
            return true;
        }
        // A null state comes from a request that threw, as AccountStateThread posts null then, so
        // a fixed resource string is shown in place of a server message.
        String text = state != null ? state.getMessage() : ResourceManager.getInstance().getString(-1008732474);
        Toast.makeText(this.page.getContext(), text, Toast.LENGTH_SHORT).show();
        return false;
    }
}
