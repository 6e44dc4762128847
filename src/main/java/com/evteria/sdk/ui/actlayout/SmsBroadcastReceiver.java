/*
 * Receiver that stores the broadcast's result code and counts down a latch, so a waiting thread
 * can then read the code through getResult. markFailed sets the result to 4. The latch must be set
 * before a broadcast arrives.
 */
package com.evteria.sdk.ui.actlayout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public class SmsBroadcastReceiver extends BroadcastReceiver {
    private volatile CountDownLatch latch;
    private volatile int result;

    public final int getResult() {
        return result;
    }

    public final void setLatch(CountDownLatch latch) {
        this.latch = latch;
    }

    public final void markFailed() {
        this.result = 4;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.result = this.getResultCode();
        latch.countDown();
    }
}
