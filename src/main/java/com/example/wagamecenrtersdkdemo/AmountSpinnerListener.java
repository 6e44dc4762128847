package com.example.wagamecenrtersdkdemo;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the selected spinner position into the activity's amount.
 */
final class AmountSpinnerListener implements AdapterView.OnItemSelectedListener {
	private OnlineThrActivity activity;
	
	AmountSpinnerListener(OnlineThrActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemSelected(AdapterView adapterView, View view,
			int position, long id) {
		// The position indexes amountValues, so the adapter must have been built from amountLabels
		// in the same order.
		activity.selectedAmount = activity.amountValues[position];
	}
	
	@Override
	public final void onNothingSelected(AdapterView adapterView) {
	}
}
