/*
 * Card-purchase callback that prints the integer result to standard output after a dashed prefix.
 */
package com.evteria.g.sdk.ui;

import com.evteria.game.sdk.CardBuyCallback;

final class LogCallback implements CardBuyCallback {
    private CardRechargeClickListener listener;

    LogCallback(CardRechargeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCardBuyResult(int result) {
        System.out.println("-----------" + result);
    }
}
