package com.evteria.sdk.ui.actlayout;

import android.text.TextUtils;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.protocol.ChargeOrder;
import com.evteria.sdk.protocol.Credentials;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.SdkApi;

/**
 * Checks ViewPubPayForCard's card input, then creates a charge order and posts the card to the
 * gateway, as CardPayThread does for ViewPayForCard.
 */
final class PayForCardThread extends Thread {
	private ViewPubPayForCard page;

	PayForCardThread(ViewPubPayForCard page) {
		this.page = page;
	}

	/**
	 * CardPayHandler's 30000 case reads the string id from arg1, dismisses the progress and toasts
	 * it.
	 */
	private void reject(int stringId) {
		page.handler.sendMessage(page.handler.obtainMessage(30000, stringId, 0));
	}

	@Override
	public final void run() {
		// The fields are read on this worker thread, after the user has tapped submit.
		String number = page.cardForm.getAccount();
		String password = page.cardForm.getPassword();
		int amount = ViewPubPayForCard.getSelectedAmount(page);
		// The checks run in order and only the first failure is reported. With both number and
		// password empty, only the number's message shows.
		if (TextUtils.isEmpty(number)) {
			reject(1013001403);
		} else if (TextUtils.isEmpty(password)) {
			reject(1013001404);
		} else if (!ViewPubPayForCard.isCardInputValid(page, number, password)) {
			reject(1453285363);
		} else if (amount <= 0) {
			// An amount of zero or below is rejected before any order is made.
			reject(1877593304);
		} else {
			// Without an "orderId" extra the order is created with a null id.
			String orderId = page.getIntent().getStringExtra("orderId");
			ChargeOrder chargeOrder = ChargeOrder.createOrder(page.getContext(), PayType.cardpay,
					ChargeMode.CHARGE_ONLY, orderId, amount, null);
			Credentials credentials = SdkApi.createChargeOrder(page.getContext(), chargeOrder);
			if (credentials == null) {
				SdkHelper.startPayRequest(page.getContext(), PayType.cardpay, "create chargeorder fail", null, null);
				page.handler.sendEmptyMessage(80000);
				return;
			}
			String result = SdkApi.postCardPayment(credentials.getPayUrl(),
					page.cardSelector.getSelectedOperator(), number, password);
			// Only the exact text "SUCCESS" is a charge. A null answer is reported as "charge
			// request errcodenull" and ends as failure (80000).
			if ("SUCCESS".equals(result)) {
				page.handler.sendEmptyMessage(90000);
			} else {
				SdkHelper.startPayRequest(page.getContext(), PayType.cardpay, "charge request errcode" + result,
						credentials.getChargeOrderId(), null);
				page.handler.sendEmptyMessage(80000);
			}
		}
	}
}
