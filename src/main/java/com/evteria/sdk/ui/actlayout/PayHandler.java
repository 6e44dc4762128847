package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

/**
 * ViewSelectPay's steps: 20000 (every onResume) lists the pay channels, 50000 installs the Alipay plugin.
 */
final class PayHandler extends Handler {
	private ViewSelectPay page;

	PayHandler(ViewSelectPay page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 20000:
			page.dismissProgressDialog();
			page.showPayChannels();
			break;
		case 50000:
			page.startPayLoader();
			break;
		}
	}
}
