/*
 * Polls the server for a card charge until the charge leaves the waiting state or the page clears
 * its ready flag, then settles the purchase and reports to the card page's handler. A confirmed
 * fee below the expected amount ends with 90003. Otherwise the pay channel and the order are
 * queried, and the result goes out as 90002 or 90001.
 */
package com.evteria.sdk.ui.actlayout;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.protocol.ChargeInfo;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.QueryChargeOrderResult;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.protocol.TradeStatus;

final class CardQueryThread extends Thread {
	private ViewPayForCard card;

	private String orderId;

	CardQueryThread(ViewPayForCard viewPayForCard, String orderId) {
		this.card = viewPayForCard;
		this.orderId = orderId;
	}

	public final void run() {
		// ready is rechecked before each query; if the page clears it, the loop ends without
		// sending any message.
		while (card.ready) {
			QueryChargeOrderResult chargeResult = SdkApi.queryChargeOrder(card.getContext(),orderId);
			if (chargeResult == null) {
				SdkHelper.startPayRequest(card.getContext(),PayType.cardpay, "card query charge order fail1",orderId, null);
				card.handler.sendEmptyMessage(20000);
				break;
			}

			if (chargeResult.getChargeStatus() == TradeStatus.TRADE_SUCCESS) {
				// The amount is scaled by 100 to compare with chargeFee. For example, amount 10
				// gives 1000, so a fee of 800 sends 90003 with arg1 800, which the handler shows
				// as 8.0.
				int money = card.cardBuyInfo.getAmount() * 100;
				int chargeFee = chargeResult.getChargeFee();
				if (chargeFee < money) {
					card.handler.sendMessage(card.handler.obtainMessage(90003, chargeFee, 0));
				} else {
					ChargeInfo chargeInfo = SdkApi.queryPayChannel(card.getContext(),card.cardBuyInfo.getOrderId(),card.cardBuyInfo.getDescription(), money / 100);
					if (chargeInfo == null) {
						SdkHelper.startPayRequest(card.getContext(),PayType.cardpay, "card create order fail(result is null)", orderId, null);
						card.handler.sendEmptyMessage(90001);
					} else if (SdkApi.queryOrder(card.getContext(),chargeInfo.getName(), null).getResultCode() == 200) {
						// arg1 carries the surplus. A fee of 1200 against 1000 sends 200 with
						// needChange true, shown in a toast as 2.0; an exact 1000 sends 0 with
						// false, so no toast appears.
						boolean needChange = chargeFee > money;
						card.handler.sendMessage(card.handler.obtainMessage(90002,chargeFee - money, 0,Boolean.valueOf(needChange)));
					} else {
						SdkHelper.startPayRequest(card.getContext(),PayType.cardpay, "card pay order fail", orderId,null);
						card.handler.sendEmptyMessage(90001);
					}
				}
				break;
			} else if (chargeResult.getChargeStatus() == TradeStatus.WAIT_BUYER_PAY) {
				try {
					// A waiting charge is polled again every 2000 ms; an interrupt is printed and
					// the loop just polls again.
					Thread.sleep(2000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else if (chargeResult.getChargeStatus() == TradeStatus.TRADE_CLOSED) {
				SdkHelper.startPayRequest(card.getContext(),PayType.cardpay, "card query order timeout",orderId, null);
				card.handler.sendEmptyMessage(90001);
				break;
			} else {
				SdkHelper.startPayRequest(card.getContext(),PayType.cardpay, "card query charge order fail2",orderId, null);
				card.handler.sendEmptyMessage(90001);
				break;
			}
		}
	}
}
