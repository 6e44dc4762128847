/*
 * Any message reloads the agreement, whatever its what or payload, because overriding
 * dispatchMessage bypasses handleMessage and posted Runnables.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class AgreementHandler extends Handler
{
  private ViewWaliAgreement view;

  AgreementHandler(ViewWaliAgreement viewWaliAgreement)
  {
    this.view = viewWaliAgreement;
  }

  public final void dispatchMessage(Message msg)
  {
    this.view.loadAgreement();
  }
}
