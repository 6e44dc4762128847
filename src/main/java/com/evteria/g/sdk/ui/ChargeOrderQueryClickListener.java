/*
 * Starts a new ChargeOrderQueryThread on every click, so the query runs off the UI thread.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

final class ChargeOrderQueryClickListener implements View.OnClickListener {
    final ActTest activity;

    ChargeOrderQueryClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new ChargeOrderQueryThread(this).start();
    }
}
