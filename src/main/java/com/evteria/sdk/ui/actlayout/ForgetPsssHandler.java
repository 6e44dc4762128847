package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class ForgetPsssHandler extends Handler
{
  private ViewForgetPsss view;

  ForgetPsssHandler(ViewForgetPsss paramViewForgetPsss)
  {
    this.view = paramViewForgetPsss;
  }

  public final void dispatchMessage(Message paramMessage)
  {
    ViewForgetPsss.loadUrl(this.view);
  }
}
