package com.evteria.sdk.ui.actlayout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient {
    private ViewRegistForWeb view;

    WebProgressClient(ViewRegistForWeb viewRegistForWeb) {
        this.view = viewRegistForWeb;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // progressView may be null; WebView progress from 0 to 100 is forwarded only when it exists.
        if (this.view.progressView != null) {
            this.view.progressView.setProgress(progress);
        }
    }
}
