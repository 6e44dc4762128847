/*
 * On click, clears the stored login state if AccountAuthHelper.authChecked is set, and otherwise
 * toasts that the user is not logged in. The invalidation reports back through the activity's
 * handler as message 20000, whose String shows as a success or failure toast.
 */
package com.evteria.g.sdk.ui;

import android.view.View;
import android.widget.Toast;

import com.evteria.game.sdk.AccountAuthHelper;
import com.evteria.game.sdk.SdkManager;

final class LogoutClickListener implements View.OnClickListener {
    private ActTest activity;

    LogoutClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SdkManager.getInstance();
        if (AccountAuthHelper.authChecked) {
            // The token fetch blocks, so it runs off the main thread; the handler shows its outcome.
            new Thread() {
                @Override
                public void run() {
                    boolean cleared = AccountAuthHelper.invalidateToken(activity);
                    activity.handler.sendMessage(activity.handler.obtainMessage(20000, cleared ? "登录状态清除成功" : "登录状态清除失败"));
                }
            }.start();
        } else {
            Toast.makeText(activity, "您还没有登录", Toast.LENGTH_LONG).show();
        }
    }
}
