/*
 * Copies the agreement WebView's load progress onto ViewWaliAgreement's progress bar, skipping the
 * update when the bar is null.
 */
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
    if (this.view.progressView != null) {
      this.view.progressView.setProgress(progress);
    }
  }
}
