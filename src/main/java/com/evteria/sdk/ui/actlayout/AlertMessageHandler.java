/*
 * Shows a non-cancelable alert dialog for message 50000. The dialog uses the context of host.view,
 * the message text captured at construction, and a title and two button labels looked up in
 * ResourceManager by numeric id. Both button listeners receive this handler, so they can reach
 * host. dispatchMessage is overridden without calling super, so any other code is dropped.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evteria.game.sdk.ResourceManager;

final class AlertMessageHandler extends Handler {
    final OnlinePayThread host;
    private String message;

    AlertMessageHandler(OnlinePayThread host, Looper looper, String message) {
        super(looper);
        this.host = host;
        this.message = message;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        if (msg.what == 50000) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.host.view.getContext());
            builder.setTitle(ResourceManager.getInstance().getString(524717180));
            builder.setMessage(this.message);
            builder.setNeutralButton(ResourceManager.getInstance().getString(-1513419331), new NeutralClickListener(this));
            builder.setPositiveButton(ResourceManager.getInstance().getString(-1378810209), new PositiveClickListener(this));
            // With cancel off, back or an outside touch leaves the dialog open, so only a button
            // closes it.
            builder.setCancelable(false);
            builder.create().show();
        }
    }
}
