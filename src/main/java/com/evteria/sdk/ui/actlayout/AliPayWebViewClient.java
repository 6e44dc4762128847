/*
 * Keeps every link inside ViewAliPayWeb's WebView and cancels loads with a certificate error.
 */
package com.evteria.sdk.ui.actlayout;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** ViewAliPayWeb's page client, as ViewForgetPsssWebClient. */
final class AliPayWebViewClient extends WebViewClient {
	private ViewAliPayWeb view;

	AliPayWebViewClient(ViewAliPayWeb view) {
		this.view = view;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		if (this.view.progressView != null) {
			this.view.progressView.setProgress(0);
			this.view.progressView.setVisibility(View.INVISIBLE);
		}
		super.onPageFinished(webView, url);
	}

	@Override
	public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		webView.loadUrl(url);
		return true;
	}
}
