/*
 * Runs off the UI thread and reports back only through ali.handler, so AliHandler does the UI work
 * on its own looper.
 */
package com.evteria.sdk.ui.actlayout;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.QueryChargeOrderResult;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.protocol.TradeStatus;

/**
 * Checks the charge order after the Alipay app reported a payment: 90005 when the server has it as
 * paid, 90004 otherwise.
 */
final class AliQueryThread extends Thread {
	private ViewPayForAli ali;
	private String chargeOrderId;

	AliQueryThread(ViewPayForAli ali, String chargeOrderId) {
		this.ali = ali;
		this.chargeOrderId = chargeOrderId;
	}

	@Override
	public final void run() {
		QueryChargeOrderResult result = SdkApi.queryChargeOrder(ali.getContext(), chargeOrderId);
		// A null result counts as unpaid, the same as any status other than TRADE_SUCCESS.
		if (result != null && result.getChargeStatus() == TradeStatus.TRADE_SUCCESS) {
			ali.handler.sendEmptyMessage(90005);
		} else {
			// Before 90004 is sent, SdkHelper.startPayRequest is called with alipayapk, a failure
			// text and the order id.
			SdkHelper.startPayRequest(ali.getContext(), PayType.alipayapk, "aliapk query charge order fail",
					chargeOrderId, null);
			ali.handler.sendEmptyMessage(90004);
		}
	}
}
