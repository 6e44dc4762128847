/*
 * Counts view.requestCode down once a second while view.paying is true, posting 50000 with the
 * current count as arg1. While loading is set and the count is 2 or less, it posts 30000 and calls
 * stopLoading. A count below 0 posts 40000 and ends the thread.
 */
package com.evteria.sdk.ui.actlayout;

final class CountdownThread extends Thread {
    private ViewPayComForAli view;

    CountdownThread(ViewPayComForAli viewPayComForAli) {
        this.view = viewPayComForAli;
    }

    @Override
    public final void run() {
        while (this.view.paying) {
            if (this.view.loading && this.view.requestCode <= 2) {
                this.view.handler.sendEmptyMessage(30000);
                ViewPayComForAli.stopLoading(this.view, false);
            }
            if (this.view.requestCode < 0) {
                this.view.handler.sendEmptyMessage(40000);
                return;
            }
            this.view.handler.sendMessage(this.view.handler.obtainMessage(50000, this.view.requestCode, 0));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The decrement comes after the sleep, so a start of 3 posts 3, 2, 1 and 0, then
            // 40000.
            this.view.requestCode--;
        }
    }
}
