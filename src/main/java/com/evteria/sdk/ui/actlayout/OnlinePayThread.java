/*
 * Runs on a worker thread and blocks it while the Alipay app is in front. The thread first creates
 * a charge order, then downloads the pay text from the order's pay URL. It then hands that text to
 * SecurePayer and sleeps on lock until woken, and reads succeeded to decide how the page ends.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.evteria.game.sdk.AlipayChecker;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SecurePayer;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.protocol.ChargeOrder;
import com.evteria.sdk.protocol.Credentials;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.SdkApi;

/**
 * ViewPayWaitPage's worker: charges and pays the online order in one step through the Alipay app, waits
 * on lock for AlipayResultHandler, then ends the page with success (10002) or failure (10003).
 */
final class OnlinePayThread implements Runnable {
	Object lock = new Object();
	/** 1 while waiting for the page's onResume (ViewPayWaitPage.onResume). */
	int state;
	ViewPayWaitPage view;
	/**
	 * Read only after lock.wait() returns. It stays false unless set before the wake-up, so an
	 * exception on the way also ends as failure.
	 */
	boolean succeeded;
	private WaBuyInfoOnline buyInfo;

	OnlinePayThread(ViewPayWaitPage view, WaBuyInfoOnline buyInfo) {
		this.view = view;
		this.buyInfo = buyInfo;
	}

	@Override
	public final void run() {
		Context context = view.getContext();
		// With no buy info, or a failed Alipay check, the page ends in failure before any order is
		// created.
		if (buyInfo == null || !new AlipayChecker(context).check()) {
			view.notifyOrderResult();
			return;
		}
		ChargeOrder order = ChargeOrder.createOrder(context, PayType.alipayapk, ChargeMode.CHARGE_AND_PAY,
				buyInfo.getSerial(), buyInfo.getAmount(), buyInfo.getPassword());
		Credentials credentials = SdkApi.createChargeOrder(context, order);
		// A missing credential skips the download. An empty downloaded text counts as no answer
		// too.
		String payInfo = credentials == null ? null : SdkApi.downloadText(credentials.getPayUrl());
		if (TextUtils.isEmpty(payInfo)) {
			SdkHelper.startPayRequest(context, PayType.alipayapk, "alipay charge and pay fail", null, null);
			view.notifyOrderResult();
			return;
		}
		try {
			// The lock is held across pay(). Anything that notifies must own this monitor, so it
			// cannot get in until wait() releases it, and a wake-up cannot be lost.
			synchronized (lock) {
				// The page's context must be an Activity. Otherwise the cast throws, the catch
				// below swallows it, and the page ends in failure.
				if (!new SecurePayer().pay(payInfo, new AlipayResultHandler(this, Looper.getMainLooper()), 1,
						(Activity) context)) {
					view.notifyOrderResult();
					return;
				}
				lock.wait();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (succeeded) {
			view.notifyOrderChecking();
		} else {
			view.notifyOrderResult();
		}
	}
}
