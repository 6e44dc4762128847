/*
 * Maps the carrier spinner's position to an SDK Carrier and stores it in
 * OnlineThrActivity.selectedCarrier. BuyCardClickListener reads that value when building a
 * purchase.
 */
package com.example.wagamecenrtersdkdemo;

import android.view.View;
import android.widget.AdapterView;

final class OperatorSpinnerListener implements AdapterView.OnItemSelectedListener {
	private OnlineThrActivity activity;
	
	OperatorSpinnerListener(OnlineThrActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		// Positions other than 0 to 2 leave the previous carrier unchanged.
		if (position == 0) {
			activity.selectedCarrier = com.evteria.sdk.entry.Carrier.CMCC;
		} else if (position == 1) {
			activity.selectedCarrier = com.evteria.sdk.entry.Carrier.UNICOM;
		} else if (position == 2) {
			activity.selectedCarrier = com.evteria.sdk.entry.Carrier.TELECOM;
		}
	}
	
	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}
}
