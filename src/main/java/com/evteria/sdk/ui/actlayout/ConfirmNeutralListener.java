package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

/** The confirm dialog's neutral button: declines and wakes the worker waiting on its lock. */
final class ConfirmNeutralListener implements DialogInterface.OnClickListener {
	private ConfirmDialogHandler owner;

	ConfirmNeutralListener(ConfirmDialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		synchronized (owner.owner.lock) {
			owner.owner.confirmed = false;
			owner.owner.lock.notifyAll();
		}
	}
}
