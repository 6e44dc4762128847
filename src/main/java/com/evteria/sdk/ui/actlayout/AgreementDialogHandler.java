package com.evteria.sdk.ui.actlayout;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

/**
 * Builds the agreement dialog in code on the given looper when code 50000 arrives. Other codes are
 * ignored.
 */
final class AgreementDialogHandler extends Handler {
	final ViewBase owner;

	AgreementDialogHandler(ViewBase owner, Looper looper) {
		super(looper);
		this.owner = owner;

	}

	public final void dispatchMessage(Message msg) {
		if (msg.what == 50000) {
			final EncryptedStore store = EncryptedStore.getInstance();

			LinearLayout ll = new LinearLayout(owner.rootView.getContext());
			// Orientation 1 is vertical, so the text sits above the checkbox row.
			ll.setOrientation(1);

			StyledTextView stv = new StyledTextView(owner.rootView.getContext());
			// -1 is opaque white.
			stv.setTextColor(-1);
			stv.setTextFromResource(67385654);

			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					-1, -2);
			params.setMargins(BaseActionLayout.designToPx(10),
					BaseActionLayout.designToPx(10),
					BaseActionLayout.designToPx(10),
					BaseActionLayout.designToPx(10));
			ll.addView(stv, params);

			LinearLayout checkbox_layout = new LinearLayout(
					owner.rootView.getContext());
			ll.addView(checkbox_layout, new LinearLayout.LayoutParams(-1,
					-2));

			CheckBox checkbox = new CheckBox(owner.rootView.getContext());
			LinearLayout.LayoutParams boxparams = new LinearLayout.LayoutParams(
					-2, -2);
			boxparams.leftMargin = BaseActionLayout.designToPx(20);
			checkbox_layout.addView(checkbox, boxparams);

			// The listener receives the encrypted store, so it can act on the checkbox state
			// there.
			checkbox.setOnCheckedChangeListener(new AgreementCheckListener(
					this, store));

			StyledTextView checkbox_tv = new StyledTextView(
					owner.rootView.getContext());
			checkbox_tv.setTextColor(-1);
			checkbox_tv.setTextFromResource(67385655);
			boxparams = new LinearLayout.LayoutParams(-2, -2);
			boxparams.leftMargin = BaseActionLayout.designToPx(5);
			checkbox_layout.addView(checkbox_tv, boxparams);

			AlertDialog.Builder agreementDialog = new AlertDialog.Builder(
					owner.rootView.getContext());
			agreementDialog.setTitle(ResourceManager.getInstance().getString(
					524717180));
			agreementDialog.setView(ll);
			agreementDialog.setPositiveButton(ResourceManager.getInstance()
					.getString(-1378810209),
					new NotifyOnClickListener(this));
			// Not cancelable, so the positive button is the only way to close the dialog.
			agreementDialog.setCancelable(false);
			agreementDialog.create().show();
		}
	}
}
