/*
 * Reads the password from the PaymentView and checks it through AuthClient against the account
 * name of the current OrderCache. The token type is read from ResourceManager. The outcome goes to
 * the page's handler as a message code, which is then processed on that handler's looper.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.text.TextUtils;

import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.g.sdk.account.utils.AuthClient;
import com.evteria.g.sdk.account.utils.AuthException;
import com.evteria.sdk.component.PaymentView;
import com.evteria.sdk.protocol.OrderCache;

import java.io.IOException;

/**
 * Checks the password of a pay page (ViewPayInputPass, ViewPayInputPassProps) off the main thread,
 * and each run sends exactly one message to the page's handler.
 */
final class AuthThread extends Thread {
	private PaymentView passwordView;
	private Handler handler;

	AuthThread(ViewPayInputPass view) {
		this(view.passwordView, view.handler);
	}

	AuthThread(PaymentView passwordView, Handler handler) {
		this.passwordView = passwordView;
		this.handler = handler;
	}

	public final void run() {
		String password = this.passwordView.getPassword();

		// An empty or null password sends 50000 without any network call; the page handlers then
		// re-enable the button and show a toast.
		if (TextUtils.isEmpty(password)) {
			this.handler.sendEmptyMessage(50000);
		} else {
			OrderCache orderCache = OrderCache.getCurrent();
			// With no current order there is no account name to check, so this is reported as
			// 30000, like the other failures.
			if (orderCache == null) {
				this.handler.sendEmptyMessage(30000);
			} else {
				ResourceManager rm = ResourceManager.getInstance();
				String tokenType = rm.getString(360082052);

				try {
					String username = orderCache.getAccountName();
					AuthResult result = AuthClient.authenticate(username, password,
							tokenType);
					// On success the AuthResult travels as msg.obj with code 40000; a null result
					// is treated as a failure.
					if (result != null) {
						this.handler.sendMessage(this.handler
								.obtainMessage(40000, result));
					} else {
						this.handler.sendEmptyMessage(30000);
					}
				} catch (AuthException e) {
					// Only AuthException gives 60000, on which the page handlers re-enable the
					// button and toast. I/O and all other exceptions give 30000, on which the page
					// handlers set a failure result and finish the Activity.
					this.handler.sendEmptyMessage(60000);
				} catch (IOException e) {
					this.handler.sendEmptyMessage(30000);
				} catch (Exception e) {
					this.handler.sendEmptyMessage(30000);
				}
			}
		}
	}
}
