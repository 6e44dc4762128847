/*
 * On click, fetches the device info string for the activity and prints it to standard output after
 * a row of equals signs.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

import com.evteria.game.sdk.DeviceUtils;

final class PrintInfoClickListener implements View.OnClickListener {
    private ActTest activity;

    PrintInfoClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String info = DeviceUtils.getDeviceInfo(activity);
        System.out.println("============" + info);
    }
}
