/*
 * On any button click of the dialog, wakes all threads waiting on owner.owner.lock, holding that
 * monitor as notifyAll requires; exceptions are swallowed.
 */
package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

final class NotifyOnClickListener implements DialogInterface.OnClickListener {
	private AgreementDialogHandler owner;

	NotifyOnClickListener(AgreementDialogHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		synchronized (this.owner.owner.lock) {
			try {
				owner.owner.lock.notifyAll();
			} catch (final Exception e) {
			}
		}
	}
}
