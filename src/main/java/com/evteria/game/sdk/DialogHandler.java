package com.evteria.game.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evteria.sdk.component.FloatingWindow;

final class DialogHandler extends Handler
{
  private ActionWaiter owner;

  DialogHandler(ActionWaiter paramActionWaiter, Looper paramLooper)
  {
    super(paramLooper);
    this.owner = paramActionWaiter;
  }

  @Override
  public final void dispatchMessage(Message paramMessage)
  {
    boolean bool = this.owner.result.extras.getBoolean("showDialog");
    new FloatingWindow(this.owner.request.context.getApplicationContext(), bool);
  }
}
