package com.evteria.g.sdk.ui;

import android.view.View;

final class SendMessageClickListener implements View.OnClickListener {
    private ActTest activity;

    SendMessageClickListener(ActTest main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        activity.handler.sendEmptyMessage(30000);
    }
}
