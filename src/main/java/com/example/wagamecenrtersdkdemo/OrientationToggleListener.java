package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.ae;

final class OrientationToggleListener implements View.OnClickListener {
    private MainActivity activity;

    OrientationToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // orientation keeps the value read before the switch, not the newly set one.
        activity.orientation = ae.a().c().d();
        if (activity.orientation == com.evteria.g.sdk.entry.i.horizontal) {
            // The label names the orientation being switched to. Horizontal becomes vertical, and
            // anything else becomes horizontal.
            activity.orientationView.setText("当前：竖屏");
            ae.a().c().a(com.evteria.g.sdk.entry.i.vertical);
        } else {
            activity.orientationView.setText("当前：横屏");
            ae.a().c().a(com.evteria.g.sdk.entry.i.horizontal);
        }
    }

}
