/*
 * Puts "100" into OnlineSecActivity's amount field on click, for PurchaseClickListener to parse
 * later.
 */
package com.example.wagamecenrtersdkdemo;

import android.view.View;

final class FillAmount100Listener implements View.OnClickListener {
	private OnlineSecActivity activity;
	
	FillAmount100Listener(OnlineSecActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.amountInput.setText("100");
	}
}
