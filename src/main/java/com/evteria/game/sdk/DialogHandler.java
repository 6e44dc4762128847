/*
 * Main-looper handler that opens a FloatingWindow using the application context of the waiter's
 * launcher and the showDialog flag from the waiter's stored result.
 */
package com.evteria.game.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evteria.sdk.component.FloatingWindow;

final class DialogHandler extends Handler
{
  private ActionWaiter owner;

  DialogHandler(ActionWaiter waiter, Looper looper)
  {
    super(looper);
    this.owner = waiter;
  }

  @Override
  public final void dispatchMessage(Message message)
  {
    boolean showDialog = this.owner.result.extras.getBoolean("showDialog");
    new FloatingWindow(this.owner.launcher.context.getApplicationContext(), showDialog);
  }
}
