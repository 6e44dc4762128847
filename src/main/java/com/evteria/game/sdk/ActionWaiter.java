/*
 * Runs the login UI flow and turns its outcome into an integer result code for the launcher's
 * callback. run starts the action with this object as its callback, then blocks on this object's
 * monitor until onAction stores the DataAction and calls notifyAll, so run must not be called on
 * the thread that delivers onAction. On success it sets the shared AccountAuthHelper.authChecked
 * flag, reports 0, and posts a message to DialogHandler on the main looper, which reads the stored
 * result.
 */
package com.evteria.game.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.ProtocolKeys;
import com.evteria.g.sdk.ui.ActionCallback;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.ActionTransfor.DataAction;

final class ActionWaiter
  implements ActionCallback, Runnable
{
  private Handler handler;
  /**
   * Set by onAction. DialogHandler also reads it after a successful login, so it must be non-null
   * by the time the handler message is sent.
   */
  DataAction result;
  final AccountLauncher launcher;

  ActionWaiter(AccountLauncher launcher)
  {
    this.launcher = launcher;
    this.handler = new DialogHandler(this, Looper.getMainLooper());
  }

  @Override
  public final void onAction(DataAction action)
  {
    synchronized (this)
    {
      this.result = action;
      notifyAll();
    }
  }

  @Override
  public final void run()
  {
    if (!NetworkUtils.isNetworkConnected(this.launcher.context))
    {
      this.launcher.callback.onResult(-102);
      return;
    }
    Bundle extras = new Bundle();
    extras.putBoolean("isButtonShow", this.launcher.showUi);
    ActionTransfor.startAction(this.launcher.context, ActionCodes.LOGIN, new DataAction(extras), this, true);
    // Block until the UI flow reports back through onAction
    try
    {
      synchronized (this)
      {
        // Looping while null guards against spurious wakeups, and a result that arrived before the
        // wait is seen at once.
        while (this.result == null)
          wait();
      }
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
      this.launcher.callback.onResult(-102);
      return;
    }
    // Failure forwards the flow's own status code unchanged.
    if (this.result.result == ActionResult.ACTION_FAIL)
    {
      this.launcher.callback.onResult(this.result.status);
    }
    else if (this.result.result == ActionResult.ACTION_CANCEL)
    {
      // Cancellation keeps -106 as it is and maps every other status to -12.
      if (this.result.status == -106)
      {
        this.launcher.callback.onResult(-106);
        return;
      }
      this.launcher.callback.onResult(-12);
    }
    else if (this.result.result == ActionResult.ACTION_OK)
    {
      // Status 0 carries fresh credentials: the uid and session are parsed and saved, and a
      // missing uid or a failed parse is reported as -102. Other OK statuses skip this check.
      if (this.result.status == 0)
      {
        String token = this.result.extras.getString(ProtocolKeys.uidKey);
        OrderCache orderCache = OrderCache.parseAndSave(token, this.result.extras.getString(ProtocolKeys.sessionKey));
        if (TextUtils.isEmpty(token) || orderCache == null)
        {
          this.launcher.callback.onResult(-102);
          return;
        }
      }
      AccountAuthHelper.authChecked = true;
      this.launcher.callback.onResult(0);
      // Sent after the callback, so the floating window opens on the main thread.
      this.handler.sendEmptyMessage(0);
    }
  }
}
