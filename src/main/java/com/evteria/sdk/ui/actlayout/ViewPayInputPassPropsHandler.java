/*
 * Follows the same code scheme as ViewPayInputPassHandler but for ViewPayInputPassProps, storing
 * the auth string in extras. 30000 fails and 40000 succeeds, and both finish the Activity; 50000
 * and 60000 re-enable the button and show a toast.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.ActionResult;

final class ViewPayInputPassPropsHandler extends Handler {
	private ViewPayInputPassProps props;

	ViewPayInputPassPropsHandler(ViewPayInputPassProps props) {
		this.props = props;
	}

	public final void dispatchMessage(Message message) {
		switch (message.what) {
		case 10000:
			props.loadPayInfo();
			break;
		case 20000:
			props.checkPassword();
			break;
		case 30000:
			props.setActionResult(ActionResult.ACTION_FAIL,
					-18003);
			((Activity)props.getContext()).finish();
			break;
		case 40000:
			AuthResult authResult = (AuthResult) message.obj;
			String auth = authResult.getAuth();
			if (auth != null) {
				this.props.extras.putString("auth", auth);
			}
			props.setActionResult(ActionResult.ACTION_OK, 0);
			((Activity)props.getContext()).finish();
			break;
		case 50000:
			this.props.passInputView.setButtonEnabled(true);
			Toast.makeText(this.props.getContext(), ResourceManager
					.getInstance().getString(-629049882),
					Toast.LENGTH_LONG).show();
			break;
		// This case has no break, but as the last case it simply leaves the switch.
		case 60000:
			this.props.passInputView.setButtonEnabled(true);
			Toast.makeText(this.props.getContext(), ResourceManager
					.getInstance().getString(798744236), Toast.LENGTH_LONG)
					.show();
		}
		// Because super runs after the switch, posted Runnables and handleMessage still see every
		// message.
		super.dispatchMessage(message);
	}
}
