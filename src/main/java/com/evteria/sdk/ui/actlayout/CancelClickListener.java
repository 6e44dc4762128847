package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

/** ViewAliPayWeb's leave dialog, cancel: stays on the pay page. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(ViewAliPayWeb web) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
