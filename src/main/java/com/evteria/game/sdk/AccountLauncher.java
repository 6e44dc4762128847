/*
 * Holds the login parameters and the system AccountManager, and start() hands this object to an
 * ActionWaiter on a new thread.
 */
package com.evteria.game.sdk;

import android.accounts.AccountManager;
import android.content.Context;

final class AccountLauncher {
   private AccountManager accountManager;
   private static int retryCount = 1;
   protected ResultCallback callback;
   protected boolean showUi;
   private boolean silent;
   protected Context context;
   private KeyValueStore store;

   public AccountLauncher(Context context, ResultCallback callback, KeyValueStore store, boolean silent, boolean showUi) {
      this.context = context;
      this.store = store;
      this.callback = callback;
      this.silent = silent;
      this.showUi = showUi;
      // "account" is the service name behind Context.ACCOUNT_SERVICE.
      this.accountManager = (AccountManager)context.getSystemService("account");
   }

   public final void start() {
      (new Thread(new ActionWaiter(this))).start();
   }
}
