/*
 * Builds and shows a modal dialog when message 50000 arrives. The dialog has a text block above a
 * row holding a checkbox and its label, plus a title and one positive button. The checkbox
 * listener receives this handler and the shared EncryptedStore instance, and the button listener
 * receives this handler. Through the owner field, both can reach the ViewPayWaitPagePropsTask,
 * whose root view supplies the Context for every view built here.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

final class AgreementDialogHandler extends Handler {
	final ViewPayWaitPagePropsTask owner;

	AgreementDialogHandler(ViewPayWaitPagePropsTask owner, Looper looper) {
		super(looper);
		this.owner = owner;

	}

	/**
	 * Overrides dispatchMessage without calling super, so other what codes, handleMessage and
	 * posted Runnables have no effect on this handler.
	 */
	public final void dispatchMessage(Message msg) {
		if (msg.what == 50000) {
			final EncryptedStore store = EncryptedStore.getInstance();

			LinearLayout content = new LinearLayout(owner.rootView.getContext());
			// Vertical, so the text sits above the checkbox row.
			content.setOrientation(LinearLayout.VERTICAL);

			StyledTextView messageText = new StyledTextView(owner.rootView.getContext());
			messageText.setTextColor(Color.WHITE);
			messageText.setTextFromResource(67385654);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The message text gets a margin of 10 design units on all four sides; designToPx
			// converts each one to pixels.
			params.setMargins(BaseActionLayout.designToPx(10),
					BaseActionLayout.designToPx(10),
					BaseActionLayout.designToPx(10),
					BaseActionLayout.designToPx(10));
			content.addView(messageText, params);

			LinearLayout checkboxRow = new LinearLayout(
					owner.rootView.getContext());
			content.addView(checkboxRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			CheckBox checkbox = new CheckBox(owner.rootView.getContext());
			LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			boxParams.leftMargin = BaseActionLayout.designToPx(20);
			checkboxRow.addView(checkbox, boxParams);

			checkbox.setOnCheckedChangeListener(new AgreementCheckListener(
					this, store));

			StyledTextView checkboxLabel = new StyledTextView(
					owner.rootView.getContext());
			checkboxLabel.setTextColor(Color.WHITE);
			checkboxLabel.setTextFromResource(67385655);
			// A new params object is required here, because boxParams is still attached to the
			// checkbox and editing it in place would shift the checkbox too.
			boxParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			boxParams.leftMargin = BaseActionLayout.designToPx(5);
			checkboxRow.addView(checkboxLabel, boxParams);

			AlertDialog.Builder agreementDialog = new AlertDialog.Builder(
					owner.rootView.getContext());
			agreementDialog.setTitle(ResourceManager.getInstance().getString(
					524717180));
			agreementDialog.setView(content);
			agreementDialog.setPositiveButton(ResourceManager.getInstance()
					.getString(-1378810209),
					new NotifyOnClickListener(this));
			// Because the dialog is not cancelable, the back key and outside touches leave it
			// open, so the positive button is the way to close it.
			agreementDialog.setCancelable(false);
			agreementDialog.create().show();
		}
	}
}
