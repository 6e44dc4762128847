/*
 * Toggles the SDK's shared orientation setting between horizontal and vertical on each click. It
 * stores the value read before the toggle in MainActivity.orientation and updates
 * orientationView's label.
 */
package com.example.wagamecenrtersdkdemo;

import android.view.View;

import com.evteria.game.sdk.SdkManager;

final class OrientationToggleListener implements View.OnClickListener {
    private MainActivity activity;

    OrientationToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // After the click this field holds the old orientation, not the new one.
        activity.orientation = SdkManager.getInstance().getAppInfo().getOrientation();
        // The label names the orientation being switched to: reading horizontal sets vertical and
        // shows the vertical text.
        if (activity.orientation == com.evteria.sdk.entry.Orientation.horizontal) {
            activity.orientationView.setText("当前：竖屏");
            SdkManager.getInstance().getAppInfo().setOrientation(com.evteria.sdk.entry.Orientation.vertical);
        } else {
            activity.orientationView.setText("当前：横屏");
            SdkManager.getInstance().getAppInfo().setOrientation(com.evteria.sdk.entry.Orientation.horizontal);
        }
    }

}
