package com.evteria.sdk.ui.actlayout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AgreementChromeClient extends WebChromeClient
{
  private ViewWaliAgreement view;

  AgreementChromeClient(ViewWaliAgreement paramViewWaliAgreement)
  {
    this.view = paramViewWaliAgreement;
  }

  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if (this.view.divider != null) {
      this.view.divider.setProgress(paramInt);
    }
  }
}
