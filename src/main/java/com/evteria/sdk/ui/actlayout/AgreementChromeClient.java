package com.evteria.sdk.ui.actlayout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AgreementChromeClient extends WebChromeClient
{
  private ViewWaliAgreement view;

  AgreementChromeClient(ViewWaliAgreement viewWaliAgreement)
  {
    this.view = viewWaliAgreement;
  }

  public final void onProgressChanged(WebView webView, int progress)
  {
    if (this.view.divider != null) {
      this.view.divider.setProgress(progress);
    }
  }
}
