/*
 * Copies each progress value the Alipay WebView reports onto ViewAliPayWeb's progress bar; a null
 * bar is skipped.
 */
package com.evteria.sdk.ui.actlayout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows ViewAliPayWeb's load progress, as ViewForgetPsssChromeClient. */
final class AliPayWebChromeClient extends WebChromeClient {
	private ViewAliPayWeb view;

	AliPayWebChromeClient(ViewAliPayWeb view) {
		this.view = view;
	}

	@Override
	public final void onProgressChanged(WebView webView, int progress) {
		if (this.view.progressView != null) {
			this.view.progressView.setProgress(progress);
		}
	}
}
