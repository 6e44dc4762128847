package com.evteria.sdk.ui.actlayout;

/** Counts down the seconds until a new code may be asked for, while the page is still waiting for one. */
final class CodeCountdownThread extends Thread {
    private ViewBindingResult page;

    CodeCountdownThread(ViewBindingResult viewBindingResult) {
        this.page = viewBindingResult;
    }

    @Override
    public final void run() {
        for (int i = 60; i > 0 && this.page.loading; i--) {
            this.page.handler.obtainMessage(20000, i, 0).sendToTarget();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        this.page.handler.sendEmptyMessage(20001);
    }
}
