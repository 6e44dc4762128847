/*
 * Builds a prepaid-card purchase from OnlineThrActivity's card-number and password fields and its
 * selected carrier and amount. It hands the purchase to SdkManager.buyCard with a ChargeCallback,
 * which routes the result to the activity's chargeHandler.
 */
package com.example.wagamecenrtersdkdemo;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.CardBuyInfo;

import java.util.UUID;

final class BuyCardClickListener implements View.OnClickListener {
	final OnlineThrActivity activity;
	
	BuyCardClickListener(OnlineThrActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
				
		// With no carrier selected the click does nothing at all, not even a toast.
		if( activity.selectedCarrier != null){
			if (TextUtils.isEmpty(activity.cardNumberInput.getText().toString())
					|| TextUtils.isEmpty(activity.passwordInput.getText().toString())) {
				Toast.makeText(activity, "请输入卡号或密码", Toast.LENGTH_SHORT)
						.show();
				return;
			}
	    	// Each attempt gets its own random UUID as serial, so retrying the same card sends a
	    	// new serial.
	    	CardBuyInfo cardBuyInfo = new CardBuyInfo(
	    			activity.cardNumberInput.getText().toString(), activity.passwordInput.getText()
	    					.toString(), UUID.randomUUID().toString(), "cpUserInfo", activity.selectedCarrier, activity.selectedAmount);
	    	SdkManager.buyCard(activity, cardBuyInfo, new ChargeCallback(this));

		}
	}
}
