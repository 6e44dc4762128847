/*
 * Validates the card data held by ViewPayForCard, then creates a charge order and posts the card
 * number and password to the charge URL it returns. Each outcome is reported to the card page's
 * handler as one message code, and each branch returns after sending its message. On success the
 * charge id goes out with 90000, and ViewPayForCardHandler then starts CardQueryThread with it to
 * poll for the result.
 */
package com.evteria.sdk.ui.actlayout;

import android.text.TextUtils;

import cn.com.evteria.basetool.log.Logger;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.protocol.ChargeOrder;
import com.evteria.sdk.protocol.Credentials;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.SdkApi;

final class CardPayThread extends Thread {
	private ViewPayForCard card;

	CardPayThread(ViewPayForCard viewPayForCard) {
		this.card = viewPayForCard;
	}

	public final void run() {
		// Checks run in a fixed order and the first failure decides the code: missing info 20000,
		// empty card number 30000, empty password 40000, no carrier 50000, invalid card 60000, and
		// an amount of 0 or less 70000. The handler maps these codes to -20000 through -20005.
		if (card.cardBuyInfo == null) {
			card.handler.sendEmptyMessage(20000);
			return;
		} else {
			String cardNo = card.cardBuyInfo.getCardSerial();
			String cardPassword = card.cardBuyInfo.getCardPassword();
			if (TextUtils.isEmpty(cardNo)) {
				card.handler.sendEmptyMessage(30000);
				return;
			} else if (TextUtils.isEmpty(cardPassword)) {
				card.handler.sendEmptyMessage(40000);
				return;
			} else if (card.cardBuyInfo.getCarrier() == null) {
				card.handler.sendEmptyMessage(50000);
				return;
			} else if (!ViewPayForCard.isCardValid(card,
					card.cardBuyInfo.getCarrier(), cardNo, cardPassword)) {
				card.handler.sendEmptyMessage(60000);
				return;
			} else {
				int money = card.cardBuyInfo.getAmount();
				if (money <= 0) {
					card.handler.sendEmptyMessage(70000);
					return;
				} else {
					String orderId = card.getIntent().getStringExtra(
							"orderId");

					ChargeOrder chargeOrder =  ChargeOrder.createOrder(card.getContext(),
							PayType.cardpay, ChargeMode.CHARGE_ONLY, orderId, money,
							null);
					Credentials credentials = null;

					// Any exception here is printed and leaves credentials null, so it is reported
					// the same way as a null return: through startPayRequest and as code 80000.
					try {
						credentials = SdkApi.createChargeOrder(card.getContext(), chargeOrder);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (credentials == null) {
						SdkHelper.startPayRequest(card.getContext(),
								PayType.cardpay, "create chargeorder fail",
								null, null);
						card.handler.sendEmptyMessage(80000);
						return;
					}

					String carrier = card.cardBuyInfo.getCarrier().toString();
					// The credentials carry the charge URL (getPayUrl) and the charge id
					// (getChargeOrderId).
					String cardChargeUrl = credentials.getPayUrl();
					Logger.debug("===card url===" + cardChargeUrl);

					String result = SdkApi.postCardPayment(cardChargeUrl,
							carrier, cardNo, cardPassword);

					Logger.debug("===PayChargeRequest===" + result);

					// Only the exact string SUCCESS counts as success; null or any other reply is
					// reported together with the charge id and ends in 20000.
					if (result != null && result.equals("SUCCESS")) {
						String chargeId = credentials.getChargeOrderId();
						card.handler.sendMessage(card.handler.obtainMessage(
								90000, chargeId));
					} else {
						SdkHelper.startPayRequest(card.getContext(),
								PayType.cardpay, "charge request errcode"
										+ result, credentials.getChargeOrderId(),
								null);
						card.handler.sendEmptyMessage(20000);
					}
				}
			}
		}
	}
}
