package com.evteria.sdk.ui.actlayout;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViewModifyPassWebClient extends WebViewClient
{
  private ViewModifyPass view;
  
  ViewModifyPassWebClient(ViewModifyPass paramViewModifyPass)
  {
    this.view = paramViewModifyPass;
  }
  
  /**
   * Once a page has loaded, resets the progress and hides the header.
   */
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    if (this.view.headerView != null) {
      this.view.headerView.setProgress(0);
      this.view.headerView.setVisibility(View.INVISIBLE);
    }
    super.onPageFinished(paramWebView, paramString);
  }
  
  /**
   * Any certificate error cancels the load rather than proceeding.
   */
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    paramSslErrorHandler.cancel();
  }
  
  /**
   * Keeps every link inside this WebView instead of handing it to another app.
   */
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return true;
  }
}
