/*
 * Starts a new PlaceOrderThread on every click, so both network calls run off the UI thread.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

final class PlaceOrderClickListener implements View.OnClickListener {
    final ActTest activity;

    PlaceOrderClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new PlaceOrderThread(this).start();
    }
}
