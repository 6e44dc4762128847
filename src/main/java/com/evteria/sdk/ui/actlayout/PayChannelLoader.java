package com.evteria.sdk.ui.actlayout;

import com.evteria.game.sdk.SdkHelper;

/**
 * Offers the bundled Alipay plugin, then waits on lock until the user comes back to ViewSelectPay
 * (its onResume wakes it while state is 1 and lists the channels again).
 */
final class PayChannelLoader implements Runnable {
	Object lock = new Object();
	int state;
	private ViewSelectPay page;

	PayChannelLoader(ViewSelectPay page) {
		this.page = page;
	}

	@Override
	public final void run() {
		synchronized (lock) {
			state = 1;
			try {
				if (SdkHelper.installAlipayPlugin(page.getContext())) {
					lock.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			state = 0;
		}
	}
}
