/*
 * Keeps navigation inside the register WebView by loading every requested URL there itself, and
 * resets the view's progress to 0 when a page finishes.
 */
package com.evteria.sdk.ui.actlayout;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewClientImpl extends WebViewClient {
    private ViewRegistForWeb view;

    WebViewClientImpl(ViewRegistForWeb viewRegistForWeb) {
        this.view = viewRegistForWeb;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (this.view.progressView != null) {
            this.view.progressView.setProgress(0);
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // Returning true tells WebView the URL was handled, after this same WebView has been told
        // to load it.
        return true;
    }
}
