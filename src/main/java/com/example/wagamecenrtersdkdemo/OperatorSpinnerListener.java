package com.example.wagamecenrtersdkdemo;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps carrier spinner positions to carrier constants in the order of carrierNames.
 */
final class OperatorSpinnerListener implements AdapterView.OnItemSelectedListener {
	private OnlineThrActivity activity;
	
	OperatorSpinnerListener(OnlineThrActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView adapterView, View view,
			int i, long l) {
		// Any position other than 0, 1 or 2 leaves the previous carrier unchanged.
		if (i == 0) {
			activity.selectedCarrier = com.evteria.sdk.entry.Carrier.CMCC;
		} else if (i == 1) {
			activity.selectedCarrier = com.evteria.sdk.entry.Carrier.UNICOM;
		} else if (i == 2) {
			activity.selectedCarrier = com.evteria.sdk.entry.Carrier.TELECOM;
		}
	}
	
	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}
}
