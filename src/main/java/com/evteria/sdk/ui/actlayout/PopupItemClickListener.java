package com.evteria.sdk.ui.actlayout;

import android.view.View;

/** A row of ViewPayLog's filter popup: closes the popup. */
final class PopupItemClickListener implements View.OnClickListener {
	private ViewPayLog page;

	PopupItemClickListener(ViewPayLog page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (page.popup != null) {
			page.popup.dismiss();
		}
	}
}
