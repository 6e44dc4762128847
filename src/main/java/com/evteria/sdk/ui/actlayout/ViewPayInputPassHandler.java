/*
 * Drives ViewPayInputPass from messages: 10000 loads its data and 20000 submits the password. The
 * codes from AuthThread either finish the Activity with a result, or re-enable the button and show
 * a toast so the user can retry.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.ActionResult;

final class ViewPayInputPassHandler extends Handler {
	private ViewPayInputPass view;

	ViewPayInputPassHandler(ViewPayInputPass view) {
		this.view = view;
	}

	public final void dispatchMessage(Message msg) {
		switch (msg.what) {
		case 10000:
			ViewPayInputPass.initData(view);
			break;
		case 20000:
			ViewPayInputPass.submitPassword(view);
			break;
		case 30000:
			ViewPayInputPass.setFailResult(view, ActionResult.ACTION_FAIL,
					-18003);
			((Activity) view.getContext()).finish();
			break;
		case 40000:
			// The auth string goes into dataBundle only when present; then the success result is
			// set and the Activity finishes.
			AuthResult authResult = (AuthResult) msg.obj;
			String auth = authResult.getAuth();
			if (auth != null) {
				view.dataBundle.putString("auth", auth);
			}

			ViewPayInputPass.setSuccessResult(view, ActionResult.ACTION_OK, 0);
			((Activity) view.getContext()).finish();
			break;
		case 50000:
			view.passwordView.setButtonEnabled(true);
			Toast.makeText(
					view.getContext(),
					ResourceManager.getInstance().getString(
							-629049882), Toast.LENGTH_LONG)
					.show();
			break;
		case 60000:
			view.passwordView.setButtonEnabled(true);
			Toast.makeText(
					view.getContext(),
					ResourceManager.getInstance().getString(
							798744236), Toast.LENGTH_LONG)
					.show();
			break;
		}

		// Because super is called after the switch, posted Runnables and handleMessage still run
		// for every message.
		super.dispatchMessage(msg);
	}
}
