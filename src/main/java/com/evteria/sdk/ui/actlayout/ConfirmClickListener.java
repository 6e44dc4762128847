package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.DialogInterface;

/** ViewAliPayWeb's leave dialog, confirm: closes the page without a payment (the action ends cancelled). */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	private ViewAliPayWeb web;

	ConfirmClickListener(ViewAliPayWeb web) {
		this.web = web;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((Activity) web.getContext()).finish();
	}
}
