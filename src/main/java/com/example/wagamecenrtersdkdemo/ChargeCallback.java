/*
 * Maps SDK card-purchase result codes to messages on the activity's chargeHandler: 0 becomes what
 * 10000, the eight listed negative codes become what 20000 carrying the code, and every other code
 * is dropped.
 */
package com.example.wagamecenrtersdkdemo;

import com.evteria.game.sdk.CardBuyCallback;

final class ChargeCallback implements CardBuyCallback {
	private BuyCardClickListener clickListener;
	
	ChargeCallback(BuyCardClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onCardBuyResult(int resultCode) {
		switch (resultCode) {
			case -20006:
			case -20005:
			case -20004:
			case -20003:
			case -20002:
			case -20001:
			case -20000:
			case -18003:
				// obtainMessage boxes resultCode into msg.obj as an Integer, which
				// ChargeResultHandler casts back.
				clickListener.activity.chargeHandler.sendMessage(clickListener.activity.chargeHandler.obtainMessage(
						20000, resultCode));
				break;
			case 0:
				clickListener.activity.chargeHandler.sendEmptyMessage(10000);
				break;
			default:
				break;
		}
	}
}
