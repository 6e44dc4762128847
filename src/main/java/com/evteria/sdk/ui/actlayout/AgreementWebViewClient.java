package com.evteria.sdk.ui.actlayout;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AgreementWebViewClient extends WebViewClient
{
  private ViewWaliAgreement view;

  AgreementWebViewClient(ViewWaliAgreement paramViewWaliAgreement)
  {
    this.view = paramViewWaliAgreement;
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    if (this.view.divider != null) {
      this.view.divider.setProgress(0);
    }
    this.view.divider.setVisibility(View.INVISIBLE);
    super.onPageFinished(paramWebView, paramString);
  }

  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }

  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return true;
  }
}
