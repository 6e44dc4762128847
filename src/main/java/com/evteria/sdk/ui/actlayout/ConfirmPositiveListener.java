package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

/** The confirm dialog's positive button: confirms and wakes the worker waiting on its lock. */
final class ConfirmPositiveListener implements DialogInterface.OnClickListener {
	private ConfirmDialogHandler owner;

	ConfirmPositiveListener(ConfirmDialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		synchronized (owner.owner.lock) {
			owner.owner.confirmed = true;
			owner.owner.lock.notifyAll();
		}
	}
}
