package com.evteria.g.sdk.ui;

import android.view.View;

final class ThreadLaunchClickListener implements View.OnClickListener {
    final ActTest activity;

    ThreadLaunchClickListener(ActTest main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        new SessionRequestThread(this).start();
    }
}
