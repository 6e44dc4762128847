package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.evteria.sdk.ui.ActionResult;

/**
 * The no-argument Handler runs on the looper of the thread that built it. 20000 loads the register page.
 * 10000 reports ACTION_OK, then finishes the activity.
 */
final class RegistResultHandler extends Handler {
    private ViewRegistForWeb view;

    RegistResultHandler(ViewRegistForWeb viewRegistForWeb) {
        this.view = viewRegistForWeb;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 20000:
                ViewRegistForWeb.loadRegisterPage(this.view);
                return;
            case 10000:
                // The context is cast to Activity, so the view must hold an Activity context.
                ViewRegistForWeb.reportResult(this.view, ActionResult.ACTION_OK, 0);
                ((Activity) this.view.getContext()).finish();
                return;
            default:
                return;
        }
    }
}
