/*
 * Starts a new MsisdnQueryThread on every click, so the query runs off the UI thread.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

final class MsisdnQueryClickListener implements View.OnClickListener {
    final ActTest activity;

    MsisdnQueryClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new MsisdnQueryThread(this).start();
    }
}
