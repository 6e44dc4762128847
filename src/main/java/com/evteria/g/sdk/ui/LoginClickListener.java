/*
 * Sends an empty message with what 30000 to the activity's handler, which carries out the login
 * step.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private ActTest activity;

    LoginClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.handler.sendEmptyMessage(30000);
    }
}
