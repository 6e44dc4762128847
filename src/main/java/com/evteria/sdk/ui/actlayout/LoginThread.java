/*
 * Runs a login on a background thread and reports back to ViewPayLoginDialog, either through
 * message codes on its handler or by setting its fields directly. Suppose a current order exists,
 * the entered account matches the stored one, and the password field still holds the placeholder
 * string. In that case it logs in with the order's session key. Otherwise it checks and sends the
 * typed username and password. Failures post 30000, 50000, 60000, 70000 or 80000 for
 * DialogMessageHandler to show. Success calls checkAccount and checkNotice from this thread.
 */
package com.evteria.sdk.ui.actlayout;

import android.text.TextUtils;

import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.g.sdk.account.utils.AuthClient;
import com.evteria.g.sdk.account.utils.AuthException;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.ProtocolKeys;

import java.io.IOException;

final class LoginThread extends Thread {
	private ViewPayLoginDialog dialog;
	LoginThread(final ViewPayLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		final OrderCache order = OrderCache.getCurrent();
		this.dialog.storage = EncryptedStore.getInstance();

		String savedAccount;
		// A missing stored account becomes the empty string, so the equals test below cannot
		// throw; it then matches only when the entered account is also empty.
		if (this.dialog.storage.get(ProtocolKeys.storedAccountKey) == null)
			savedAccount = "";
		else
			savedAccount = this.dialog.storage.get(ProtocolKeys.storedAccountKey);

		final String account = this.dialog.loginView.getAccount();
		final String placeholderPassword = ResourceManager.getInstance().getString(
				1757377801);

		// Stored account: log in with the saved session key
		if (order != null && savedAccount.equals(account) && !this.dialog.accountFilled
				&& this.dialog.loginView.getPassword().equals(placeholderPassword)) {
			// hasResult records which path ran: true for the stored-session login, false for typed
			// credentials.
			this.dialog.hasResult = true;
			String session = null;

			try {
				session = AuthClient.autoLogin(this.dialog.getContext(),
						savedAccount,
						order.getSessionKey());
			} catch (final Exception e) {
				e.printStackTrace();
				this.dialog.handler.sendEmptyMessage(50000);
				return;
			}

			// A null session with no exception is handled like a thrown error and sends 50000.
			if(session != null) {
				this.dialog.showDialog = this.dialog.checkAccount(order.getAccountName());
				this.dialog.checkNotice();
			} else {
				this.dialog.handler.sendEmptyMessage(50000);
			}

			return;
		}

		// Log in with the entered credentials
		this.dialog.hasResult = false;
		final String username = this.dialog.loginView.getAccount();
		final String password = this.dialog.loginView.getPassword();

		// The checks run in order, so when both fields are empty only 70000 is sent.
		if (TextUtils.isEmpty(username)) {
			this.dialog.handler.sendEmptyMessage(70000);
			return;
		}

		if (TextUtils.isEmpty(password)) {
			this.dialog.handler.sendEmptyMessage(80000);
			return;
		}
		final String tokenType = ResourceManager.getInstance().getString(
				360082052);
		this.dialog.loginResult = null;

		// Catches go from specific to general: AuthException sends 30000, IOException sends 60000,
		// and any other exception sends 50000 without printing a stack trace.
		try {
			this.dialog.loginResult = AuthClient.login(this.dialog.getContext(), username,
					password, tokenType);
		} catch (final AuthException e) {
			this.dialog.handler.sendEmptyMessage(30000);
			e.printStackTrace();
			return;
		} catch (final IOException e) {
			e.printStackTrace();
			this.dialog.handler.sendEmptyMessage(60000);
			return;
		} catch (final Exception e) {
			this.dialog.handler.sendEmptyMessage(50000);
			return;
		}

		if (this.dialog.loginResult != null) {
			this.dialog.showDialog = this.dialog.checkAccount(this.dialog.loginResult.getAccountId());
			this.dialog.checkNotice();
		} else
			this.dialog.handler.sendEmptyMessage(50000);

	}
}
