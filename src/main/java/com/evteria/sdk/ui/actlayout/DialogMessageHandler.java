/*
 * Runs on the dialog's Handler thread and turns integer codes from the login worker into changes
 * on ViewPayLoginDialog. Most failure codes follow one pattern: dismiss the progress indicator,
 * cancel the pending check, make the dialog cancelable again, re-enable input and show a string
 * resource as a long toast. Code 20000 starts a registration request and posts 90000 as a 45
 * second timeout. Codes 40000, 90003 and 90004 carry an AuthResult, a Boolean and an
 * AppVersionInfo in msg.obj and pass them on. Codes not listed are ignored.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.protocol.AppVersionInfo;

final class DialogMessageHandler extends Handler {
	private ViewPayLoginDialog dialog;

	DialogMessageHandler(final ViewPayLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			// Timeout case, posted 45000 ms after 20000 starts; unlike the other failure cases it
			// skips cancelPendingCheck, and after the toast it sends 90001 to the dialog's
			// handler.
			case 90000 : {
				this.dialog.dismissProgress();

				this.dialog.cancelable = true;
				this.dialog.setInputEnabled(true);

				Toast.makeText(
						this.dialog.getContext(),
						ResourceManager.getInstance().getString(
								-1008732473),
						Toast.LENGTH_LONG).show();
				this.dialog.handler.sendEmptyMessage(90001);

				break;
			}

			// Codes 70000 and 50000 also call invalidate to redraw the dialog, while 80000 does
			// not; 70000 and 80000 show the same string resource.
			case 70000 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;
				this.dialog.setInputEnabled(true);

				this.dialog.invalidate();
				Toast.makeText(
						this.dialog.getContext(),
						ResourceManager.getInstance().getString(
								798744237),
						Toast.LENGTH_LONG).show();
				break;
			}

			case 80000 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;
				this.dialog.setInputEnabled(true);

				Toast.makeText(
						this.dialog.getContext(),
						ResourceManager.getInstance().getString(
								798744237),
						Toast.LENGTH_LONG).show();

				break;
			}

			case 50000 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;
				this.dialog.setInputEnabled(true);

				this.dialog.invalidate();

				Toast.makeText(
						this.dialog.getContext(),
						ResourceManager.getInstance().getString(
								798744240),
						Toast.LENGTH_LONG).show();

				this.dialog.handler.sendEmptyMessage(90001);

				break;
			}

			case 30000 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;
				this.dialog.setInputEnabled(true);

				Toast.makeText(this.dialog.getContext(), ResourceManager.getInstance()
						.getString(798744236),
						Toast.LENGTH_LONG).show();

				this.dialog.handler.sendEmptyMessage(90001);
				break;
			}

			case 60000 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;
				this.dialog.setInputEnabled(true);

				Toast.makeText(
						this.dialog.getContext(),
						ResourceManager.getInstance().getString(
								-1008732474),
						Toast.LENGTH_LONG).show();

				this.dialog.handler.sendEmptyMessage(90001);
				break;
			}

			// Input is locked and the dialog made non-cancelable before the request, so the user
			// cannot act until a later message or the 90000 timeout restores them.
			case 20000 : {
				this.dialog.cancelable = false;
				this.dialog.loginView.requestGuardFocus();

				this.dialog.startLogin();
				this.dialog.setInputEnabled(false);

				SdkHelper.startRegisterRequest(this.dialog.getContext(), "",
						null);
				// Unless it is removed first, this runs the 90000 case after 45 seconds.
				this.dialog.handler.sendEmptyMessageDelayed(90000, 45000);
				break;
			}

			case 40000 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;

				// Input is not re-enabled here, unlike in the failure cases.
				this.dialog.onLoginSuccess((AuthResult) msg.obj);

				break;
			}

			case 90003 : {
				this.dialog.dismissProgress();
				this.dialog.cancelPendingCheck();

				this.dialog.cancelable = true;
				// msg.obj must hold a Boolean or null, or the cast throws ClassCastException.
				this.dialog.finishWithDialogState((Boolean) msg.obj);
				break;
			}

			case 90004 : {
				this.dialog.showNotice((AppVersionInfo) msg.obj);
				break;
			}
		}
	}
}
