/*
 * Every message makes ViewForgetPsss load its URL, whatever its what, because dispatchMessage is
 * overridden and handleMessage never runs.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class ForgetPsssHandler extends Handler
{
  private ViewForgetPsss view;

  ForgetPsssHandler(ViewForgetPsss viewForgetPsss)
  {
    this.view = viewForgetPsss;
  }

  public final void dispatchMessage(Message msg)
  {
    ViewForgetPsss.loadUrl(this.view);
  }
}
