/*
 * Background thread that begins a login. It clears the shared authChecked flag and fetches the
 * EncryptedStore singleton. It then reports -102 when offline, or passes everything to a new
 * AccountLauncher thread.
 */
package com.evteria.game.sdk;

import android.accounts.AccountManager;
import android.app.Activity;

final class LoginThread extends Thread
{
  private Activity activity;
  private ResultCallback callback;
  private boolean showUi;
  private boolean silent;

  LoginThread(Activity activity, ResultCallback callback, boolean silent, boolean showUi)
  {
    this.activity = activity;
    this.callback = callback;
    this.silent = silent;
    this.showUi = showUi;
  }

  @Override
  public final void run()
  {
    // Reset before each attempt. ActionWaiter sets it back to true after a successful login.
    AccountAuthHelper.authChecked = false;
    EncryptedStore store = EncryptedStore.getInstance();
    AccountManager.get(this.activity);
    if (!NetworkUtils.isNetworkConnected(this.activity))
      this.callback.onResult(-102);
    else
      new AccountLauncher(this.activity, this.callback, store, this.silent, this.showUi).start();
  }
}
