/*
 * Drives the agreement WebView: each link opens in the same WebView, any load with a certificate
 * error is cancelled, and a finished page resets the progress bar and hides it.
 */
package com.evteria.sdk.ui.actlayout;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AgreementWebViewClient extends WebViewClient
{
  private ViewWaliAgreement view;

  AgreementWebViewClient(ViewWaliAgreement viewWaliAgreement)
  {
    this.view = viewWaliAgreement;
  }

  public final void onPageFinished(WebView webView, String url)
  {
    if (this.view.progressView != null) {
      this.view.progressView.setProgress(0);
    }
    this.view.progressView.setVisibility(View.INVISIBLE);
    super.onPageFinished(webView, url);
  }

  /**
   * Cancelling means a page with a certificate error is not shown.
   */
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }

  /**
   * Returning true after loadUrl keeps the navigation in this WebView instead of handing it
   * elsewhere.
   */
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    webView.loadUrl(url);
    return true;
  }
}
