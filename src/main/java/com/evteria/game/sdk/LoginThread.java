package com.evteria.game.sdk;

import android.accounts.AccountManager;
import android.app.Activity;

final class LoginThread extends Thread
{
  private Activity activity;
  private ResultCallback callback;
  private boolean forceLogin;
  private boolean showDialog;

  LoginThread(Activity paramActivity, ResultCallback paramResultCallback, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.activity = paramActivity;
    this.callback = paramResultCallback;
    this.showDialog = paramBoolean1;
    this.forceLogin = paramBoolean2;
  }

  @Override
  public final void run()
  {
    AccountAuthHelper.authChecked = false;
    EncryptedStore localEncryptedStore = EncryptedStore.getInstance();
    AccountManager.get(this.activity);
    if (!NetworkUtils.isNetworkConnected(this.activity))
      this.callback.onResult(-102);
    else
      new AccountLauncher(this.activity, this.callback, localEncryptedStore, this.showDialog, this.forceLogin).start();
  }
}
