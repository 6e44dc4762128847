package com.evteria.sdk.ui.actlayout;

import com.evteria.sdk.protocol.SdkApi;

/**
 * Fetches the balance again after a top-up and posts it as obj of 30000 (null when there is no answer).
 */
final class RefreshThread extends Thread {
	private ViewPubPayWaitPage page;

	RefreshThread(ViewPubPayWaitPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.handler.sendMessage(page.handler.obtainMessage(30000, SdkApi.queryBalance(page.getContext())));
	}
}
