package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class ViewModifyPassHandler extends Handler
{
  private ViewModifyPass view;
  
  ViewModifyPassHandler(ViewModifyPass paramViewModifyPass)
  {
    this.view = paramViewModifyPass;
  }
  
  /**
   * Every message, whatever its code, triggers the same single action on the view.
   */
  public final void dispatchMessage(Message paramMessage)
  {
    ViewModifyPass.loadUrl(this.view);
  }
}
