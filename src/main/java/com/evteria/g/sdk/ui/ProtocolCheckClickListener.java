package com.evteria.g.sdk.ui;

import android.view.View;

final class ProtocolCheckClickListener implements View.OnClickListener {
    final ActTest activity;

    ProtocolCheckClickListener(ActTest main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        new ProtocolCheckThread(this).start();
    }
}
