/*
 * On click, flips the shared app info's layout style between common and simple, and relabels the
 * activity's pay-mode button to offer the other style. Any style other than common is switched to
 * common.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.LayoutStyle;

final class PayModeToggleClickListener implements View.OnClickListener {
    private ActTest activity;

    PayModeToggleClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (SdkManager.getInstance().getAppInfo().getLayoutStyle() ==  LayoutStyle.common) {
            SdkManager.getInstance().getAppInfo().setLayoutStyle( LayoutStyle.simple);
            activity.payModeButton.setText("切换为大众付方式");
        } else {
            SdkManager.getInstance().getAppInfo().setLayoutStyle( LayoutStyle.common);
            activity.payModeButton.setText("切换为快捷支付方式");
        }
    }
}
