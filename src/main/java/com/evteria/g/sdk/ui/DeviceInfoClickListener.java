package com.evteria.g.sdk.ui;

import android.view.View;

final class DeviceInfoClickListener implements View.OnClickListener {
    final ActTest activity;

    DeviceInfoClickListener(ActTest main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        new DeviceInfoThread(this).start();
    }
}
