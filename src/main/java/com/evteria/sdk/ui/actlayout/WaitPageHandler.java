/*
 * Runs on the main thread. QueryThread, RefreshThread and the pay threads post back to it, and it
 * calls ViewPubPayWaitPage's static steps.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

import com.evteria.sdk.protocol.AppInfo;
import com.evteria.sdk.protocol.ChargeInfo;
import com.evteria.sdk.protocol.PayProduct;

/**
 * ViewPubPayWaitPage's steps: 10000 load the order, 20000 show it, 30000 show a refreshed balance,
 * 40000 pay, 50000 the pay answer, 70000 fail, 90002 refresh after a top-up.
 */
final class WaitPageHandler extends Handler {
	private ViewPubPayWaitPage page;

	WaitPageHandler(ViewPubPayWaitPage page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			ViewPubPayWaitPage.startQuery(page);
			break;
		case 20000:
			// The order goes to showPayInfo by its type: a ChargeInfo as the first argument, a
			// PayProduct as the second, the other slot null.
			ViewPubPayWaitPage.showPayInfo(page, msg.obj instanceof ChargeInfo ? (ChargeInfo) msg.obj : null,
					msg.obj instanceof PayProduct ? (PayProduct) msg.obj : null, true);
			// The page becomes cancelable only once an order has been shown.
			page.cancelable = true;
			break;
		case 30000:
			// A null balance keeps the previous value. The stored orders are still drawn again.
			if (msg.obj != null) {
				page.balance = (Double) msg.obj;
			}
			ViewPubPayWaitPage.showPayInfo(page, page.onlineOrder, page.offlineOrder, false);
			break;
		case 40000:
			ViewPubPayWaitPage.startPay(page);
			break;
		case 50000:
			// obj may be null, and the cast lets null through.
			ViewPubPayWaitPage.onPayResult(page, true, (AppInfo) msg.obj);
			break;
		case 70000:
			ViewPubPayWaitPage.failAndFinish(page);
			break;
		case 90002:
			ViewPubPayWaitPage.startRefresh(page);
			break;
		}
	}
}
