package com.evteria.sdk.ui.actlayout;

/**
 * Pays ViewPubPayWaitPage's online order off the main thread.
 */
final class PubOnlinePayThread extends Thread {
	private ViewPubPayWaitPage page;

	PubOnlinePayThread(ViewPubPayWaitPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		ViewPubPayWaitPage.queryPayResult(page, page.onlineOrder.getName(), null);
	}
}
