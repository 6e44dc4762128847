package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

final class AgreementHandler extends Handler
{
  private ViewWaliAgreement view;

  AgreementHandler(ViewWaliAgreement paramViewWaliAgreement)
  {
    this.view = paramViewWaliAgreement;
  }

  public final void dispatchMessage(Message paramMessage)
  {
    this.view.loadAgreement();
  }
}
