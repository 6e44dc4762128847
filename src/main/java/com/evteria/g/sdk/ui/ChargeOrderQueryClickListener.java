package com.evteria.g.sdk.ui;

import android.view.View;

final class ChargeOrderQueryClickListener implements View.OnClickListener {
    final ActTest activity;

    ChargeOrderQueryClickListener(ActTest main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        new ChargeOrderQueryThread(this).start();
    }
}
