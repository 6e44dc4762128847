package com.evteria.sdk.ui.actlayout;

import com.evteria.sdk.protocol.SdkApi;

/**
 * Loads the order of ViewPubPayWaitPage: a ChargeInfo online, a PayProduct offline. Posts 20000 with
 * it, or 70000 when there is no answer.
 */
final class QueryThread extends Thread {
	private ViewPubPayWaitPage page;

	QueryThread(ViewPubPayWaitPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		Object order;
		if (page.fromPage.equals("online")) {
			order = SdkApi.queryPayChannel(page.getContext(), page.onlineBuyInfo.getSerial(),
					page.onlineBuyInfo.getPassword(), page.onlineBuyInfo.getAmount());
		} else {
			order = SdkApi.queryProduct(page.getContext(), page.offlineBuyInfo.getPassword(),
					page.offlineBuyInfo.getSerial(), page.offlineBuyInfo.getAmount());
		}
		page.handler.sendMessage(page.handler.obtainMessage(order != null ? 20000 : 70000, order));
	}
}
