/*
 * Validates the amount typed into the view, creates a charge-only order and fetches its pay info,
 * on a worker thread. Each outcome is reported to view.handler as a message code. The checks run
 * in order: checkAlipay, a non-empty amount, no leading zero, and at most 500. The created request
 * is kept in view.protocolRequest, and the text downloaded from its pay URL is posted as obj of
 * message 80000.
 */
package com.evteria.sdk.ui.actlayout;

import android.text.TextUtils;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.protocol.ChargeOrder;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.SdkApi;

final class AliPayChargeThread extends Thread {
    private ViewPayForAli view;

    AliPayChargeThread(ViewPayForAli viewPayForAli) {
        this.view = viewPayForAli;
    }

    @Override
    public final void run() {
        // When checkAlipay returns false, it stops with 90003 before the amount is read.
        if (!ViewPayForAli.checkAlipay(this.view)) {
            this.view.handler.sendEmptyMessage(90003);
            return;
        }
        String amount = this.view.amountInput.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            this.view.handler.sendEmptyMessage(70000);
        } else if (amount.startsWith("0")) {
            this.view.handler.sendEmptyMessage(90006);
        } else {
            // For example, "600" posts 90002 and "500" continues. A non-digit entry makes parseInt
            // throw NumberFormatException, and nothing here catches it.
            if (Integer.parseInt(amount) > 500) {
                this.view.handler.sendEmptyMessage(90002);
                return;
            }
            String orderId = this.view.getIntent().getStringExtra("orderId");
            ChargeOrder chargeOrder = ChargeOrder.createOrder(this.view.getContext(), PayType.alipayapk, ChargeMode.CHARGE_ONLY, orderId, Integer.parseInt(amount), null);
            if (this.view.protocolRequest != null) {
                this.view.protocolRequest = null;
            }
            this.view.protocolRequest = SdkApi.createChargeOrder(this.view.getContext(), chargeOrder);
            if (this.view.protocolRequest == null) {
                // No order exists yet, so the report passes a null order id. Later failures pass
                // getChargeOrderId.
                SdkHelper.startPayRequest(this.view.getContext(), PayType.alipayapk, "aliapk charge only create chargeOrder fail", null, null);
                this.view.handler.sendEmptyMessage(50000);
                return;
            }
            // downloadText runs on this worker thread. An empty or null reply posts 90004 and is
            // reported with the new charge order id.
            String payInfo = SdkApi.downloadText(this.view.protocolRequest.getPayUrl());
            if (TextUtils.isEmpty(payInfo)) {
                SdkHelper.startPayRequest(this.view.getContext(), PayType.alipayapk, "aliapk charge only get safe pay link fail", this.view.protocolRequest.getChargeOrderId(), null);
                this.view.handler.sendEmptyMessage(90004);
                return;
            }
            this.view.handler.sendMessage(this.view.handler.obtainMessage(80000, payInfo));
        }
    }
}
