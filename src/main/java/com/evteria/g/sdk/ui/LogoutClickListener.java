package com.evteria.g.sdk.ui;

import android.view.View;
import android.widget.Toast;

import com.evteria.game.sdk.AccountAuthHelper;
import com.evteria.game.sdk.SdkManager;

final class LogoutClickListener implements View.OnClickListener {
    private ActTest activity;

    LogoutClickListener(ActTest main) {
        this.activity = main;
    }

    @Override
    public final void onClick(View v) {
        SdkManager.getInstance();
        if (AccountAuthHelper.authChecked) {
            AccountAuthHelper.invalidateToken(activity);
            Toast.makeText(activity, "登录状态清除成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity, "您还没有登录", Toast.LENGTH_LONG).show();
        }
    }
}
