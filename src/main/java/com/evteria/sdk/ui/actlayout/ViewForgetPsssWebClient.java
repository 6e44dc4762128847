/*
 * Keeps ViewForgetPsss navigation inside its own WebView and refuses pages with SSL errors. Once a
 * page finishes, it resets the header's progress to 0 and hides the header.
 */
package com.evteria.sdk.ui.actlayout;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ViewForgetPsssWebClient extends WebViewClient
{
  private ViewForgetPsss view;
  
  ViewForgetPsssWebClient(ViewForgetPsss view)
  {
    this.view = view;
  }
  
  public final void onPageFinished(WebView webView, String url)
  {
    if (this.view.headerView != null) {
      this.view.headerView.setProgress(0);
    }
    this.view.headerView.setVisibility(View.INVISIBLE);
    super.onPageFinished(webView, url);
  }
  
  public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
  {
    // Cancelling stops the load on any certificate error, so such a page is never shown.
    handler.cancel();
  }
  
  public final boolean shouldOverrideUrlLoading(WebView webView, String url)
  {
    // Returning true after loadUrl keeps the link in this WebView instead of handing it to another
    // app.
    webView.loadUrl(url);
    return true;
  }
}
