/*
 * Online-purchase callback that writes the integer result to standard output with a
 * finishPayProcess prefix.
 */
package com.evteria.g.sdk.ui;

import com.evteria.game.sdk.BuyCallback;

final class OnlinePayCallback implements BuyCallback {
    private OnlinePayClickListener listener;

    OnlinePayCallback(OnlinePayClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBuyResult(int result) {
        System.out.println("---finishPayProcess---" + result);

    }
}
