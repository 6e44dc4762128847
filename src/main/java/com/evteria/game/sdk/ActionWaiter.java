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
  DataAction result;
  final AccountLauncher request;

  ActionWaiter(AccountLauncher paramAccountLauncher)
  {
    this.request = paramAccountLauncher;
    this.handler = new DialogHandler(this, Looper.getMainLooper());
  }

  @Override
  public final void onAction(DataAction paramDataAction)
  {
    synchronized (this)
    {
      this.result = paramDataAction;
      notifyAll();
    }
  }

  @Override
  public final void run()
  {
    if (!NetworkUtils.isNetworkConnected(this.request.context))
    {
      this.request.callback.onResult(-102);
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putBoolean("isButtonShow", this.request.showUi);
    ActionTransfor.startAction(this.request.context, ActionCodes.LOGIN, new DataAction(localBundle), this, true);
    // Block until the UI flow reports back through onAction
    try
    {
      synchronized (this)
      {
        while (this.result == null)
          wait();
      }
    }
    catch (InterruptedException localInterruptedException)
    {
      localInterruptedException.printStackTrace();
      this.request.callback.onResult(-102);
      return;
    }
    if (this.result.result == ActionResult.ACTION_FAIL)
    {
      this.request.callback.onResult(this.result.status);
    }
    else if (this.result.result == ActionResult.ACTION_CANCEL)
    {
      if (this.result.status == -106)
      {
        this.request.callback.onResult(-106);
        return;
      }
      this.request.callback.onResult(-12);
    }
    else if (this.result.result == ActionResult.ACTION_OK)
    {
      if (this.result.status == 0)
      {
        String str = this.result.extras.getString(ProtocolKeys.uidKey);
        OrderCache localOrderCache = OrderCache.parseAndSave(str, this.result.extras.getString(ProtocolKeys.returnCodeKey));
        if (TextUtils.isEmpty(str) || localOrderCache == null)
        {
          this.request.callback.onResult(-102);
          return;
        }
      }
      AccountAuthHelper.authChecked = true;
      this.request.callback.onResult(0);
      this.handler.sendEmptyMessage(0);
    }
  }
}
