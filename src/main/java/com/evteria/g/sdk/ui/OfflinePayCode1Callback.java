/*
 * Offline-purchase callback that prints the integer result code to standard output with a
 * finishPayProcess prefix.
 */
package com.evteria.g.sdk.ui;

import com.evteria.game.sdk.BuyCallback;

final class OfflinePayCode1Callback implements BuyCallback {
    private OfflinePayCode1ClickListener listener;

    OfflinePayCode1Callback(OfflinePayCode1ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBuyResult(int result) {
        System.out.println("---finishPayProcess---" + result);

    }
}
