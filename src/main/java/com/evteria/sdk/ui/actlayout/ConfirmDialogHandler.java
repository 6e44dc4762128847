/*
 * On message 50000, shows a non-cancelable dialog with the message given at construction and the
 * same title resource as AgreementDialogHandler. Its neutral and positive buttons both have
 * listeners that receive this handler. Other messages do nothing, because dispatchMessage is
 * overridden without calling super.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evteria.game.sdk.ResourceManager;

final class ConfirmDialogHandler extends Handler {
	private String message;

	final ViewPayWaitPagePropsTask owner;

	ConfirmDialogHandler(ViewPayWaitPagePropsTask owner, Looper looper,
			String message) {
		super(looper);
		this.owner = owner;
		this.message = message;
	}

	public final void dispatchMessage(Message msg) {
		if (msg.what == 50000) {
			AlertDialog.Builder confirmDialog = new AlertDialog.Builder(
					owner.rootView.getContext());
			confirmDialog.setTitle(ResourceManager.getInstance().getString(
					524717180));
			confirmDialog.setMessage(this.message);
			confirmDialog.setNeutralButton(ResourceManager.getInstance()
					.getString(-1513419331),
					new ConfirmNeutralListener(this));
			confirmDialog.setPositiveButton(ResourceManager.getInstance()
					.getString(-1378810209),
					new ConfirmPositiveListener(this));
			confirmDialog.setCancelable(false);

			confirmDialog.create().show();
		}
	}
}
