/*
 * Offline-purchase callback for the second code; it prints the integer result to standard output
 * after a finishPayProcess prefix.
 */
package com.evteria.g.sdk.ui;

import com.evteria.game.sdk.BuyCallback;

final class OfflinePayCode2Callback implements BuyCallback {
    private OfflinePayCode2ClickListener listener;

    OfflinePayCode2Callback(OfflinePayCode2ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBuyResult(int result) {
        System.out.println("---finishPayProcess---" + result);
    }
}
