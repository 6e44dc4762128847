/*
 * Every message, whatever its code, makes ViewModifyPass.loadUrl run; super is not called, so
 * posted Runnables never run.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class ViewModifyPassHandler extends Handler
{
  private ViewModifyPass view;
  
  ViewModifyPassHandler(ViewModifyPass view)
  {
    this.view = view;
  }
  
  public final void dispatchMessage(Message msg)
  {
    ViewModifyPass.loadUrl(this.view);
  }
}
