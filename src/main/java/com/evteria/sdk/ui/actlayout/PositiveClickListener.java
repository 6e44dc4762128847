package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

/** AlertMessageHandler's positive button: wakes the thread waiting on the host's lock. */
final class PositiveClickListener implements DialogInterface.OnClickListener {
	private AlertMessageHandler owner;

	PositiveClickListener(AlertMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		synchronized (owner.host.lock) {
			owner.host.lock.notifyAll();
		}
	}
}
