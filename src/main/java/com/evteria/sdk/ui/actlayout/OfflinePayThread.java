package com.evteria.sdk.ui.actlayout;

/**
 * Pays ViewPubPayWaitPage's offline order off the main thread.
 */
final class OfflinePayThread extends Thread {
	private ViewPubPayWaitPage page;

	OfflinePayThread(ViewPubPayWaitPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		ViewPubPayWaitPage.queryPayResult(page, page.offlineOrder.getName(), null);
	}
}
