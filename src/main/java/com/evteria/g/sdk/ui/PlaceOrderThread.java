/*
 * Runs two SdkApi calls in a chain on its own thread. The product query takes an empty string, a
 * new random UUID and 9, and the order query uses the returned product's name.
 */
package com.evteria.g.sdk.ui;

import com.evteria.sdk.protocol.PayProduct;
import com.evteria.sdk.protocol.SdkApi;

import java.util.UUID;

final class PlaceOrderThread extends Thread {
    private PlaceOrderClickListener listener;

    PlaceOrderThread(PlaceOrderClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        PayProduct product = SdkApi.queryProduct(listener.activity.getApplicationContext(), "", UUID.randomUUID().toString(), 9);
        // Reached only when a product came back, because the order query needs its name.
        if (product != null) {
            SdkApi.queryOrder(listener.activity.getApplicationContext(), product.getName(), null);
        }
    }
}
