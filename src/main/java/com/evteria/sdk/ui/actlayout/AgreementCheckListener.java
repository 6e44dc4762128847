/*
 * Each change of the box is stored right away as the text "true" or "false" and saved, so the
 * choice outlasts the dialog.
 */
package com.evteria.sdk.ui.actlayout;

import android.widget.CompoundButton;

import com.evteria.game.sdk.EncryptedStore;

/** The agreement dialog's "don't ask again" box: stores its state, which ViewPayWaitPagePropsTask reads. */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	private AgreementDialogHandler owner;
	private EncryptedStore store;

	AgreementCheckListener(AgreementDialogHandler owner, EncryptedStore store) {
		this.owner = owner;
		this.store = store;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		// With a null store the change is not kept.
		if (store != null) {
			store.put(ViewPayWaitPagePropsTask.AGREEMENT_KEY, String.valueOf(checked));
			store.save();
		}
	}
}
