/*
 * Reads the amount typed in OnlineSecActivity and builds a WaBuyInfoOnline with a random serial
 * and that amount. It passes this to SdkManager.buyOnline with the activity as its third argument.
 */
package com.example.wagamecenrtersdkdemo;

import android.text.TextUtils;
import android.view.View;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.WaBuyInfoOnline;

import java.util.UUID;

final class PurchaseClickListener implements View.OnClickListener
{
	private OnlineSecActivity activity;
	
	PurchaseClickListener(OnlineSecActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Empty text or a leading zero returns silently, so "0" and "05" are both rejected.
		if (TextUtils.isEmpty(this.activity.amountInput.getText().toString())
				|| this.activity.amountInput.getText().toString()
						.startsWith("0")) {
			return;
		}
		
		// parseInt throws NumberFormatException for text that is not a number or is above
		// 2147483647, e.g. "3000000000".
		int amount = Integer.parseInt(this.activity.amountInput
				.getText().toString());
    	
    	WaBuyInfoOnline onlineBuyInfo = new WaBuyInfoOnline();
    	onlineBuyInfo.setSerial(UUID.randomUUID().toString());
    	onlineBuyInfo.setPassword("这是");
    	onlineBuyInfo.setAmount(amount);
    	SdkManager.buyOnline(this.activity, onlineBuyInfo, this.activity);
	}
}
