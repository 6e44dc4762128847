/*
 * Turns messages on the test activity's handler into UI effects. Code 10000 toasts a Double, 20000
 * toasts a String, and 30000 starts the account auth thread with the activity as both arguments.
 * Any other code is ignored.
 */
package com.evteria.g.sdk.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.AccountAuthHelper;
import com.evteria.game.sdk.SdkManager;

final class ActMessageHandler extends Handler {
    private ActTest activity;

    ActMessageHandler(ActTest activity) {
        this.activity = activity;
    }

    /** 处理消息 */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 10000:
            // The obj must be a Double for 10000; another type throws ClassCastException, and null
            // fails on unboxing.
            double balance = (Double) msg.obj;
            Toast.makeText(activity, balance + "", Toast.LENGTH_LONG).show();
            break;
        case 20000:
            String code = (String) msg.obj;
            Toast.makeText(activity, code, Toast.LENGTH_LONG).show();
            break;
        case 30000:
            SdkManager.getInstance();
            AccountAuthHelper.startAuthThread(activity, activity, true, true);
            break;
        }
    }
}
