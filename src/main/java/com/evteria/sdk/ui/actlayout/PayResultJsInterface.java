package com.evteria.sdk.ui.actlayout;

import android.webkit.JavascriptInterface;

/** Exposed to the pay page as "result": the page calls result.paySuccess() once the payment is done. */
final class PayResultJsInterface {
	private ViewAliPayWeb web;

	PayResultJsInterface(ViewAliPayWeb web) {
		this.web = web;
	}

	@JavascriptInterface
	public final void paySuccess() {
		web.handler.sendEmptyMessage(30000);
	}
}
