package com.evteria.sdk.ui.actlayout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ViewModifyPassChromeClient extends WebChromeClient
{
  private ViewModifyPass view;
  
  ViewModifyPassChromeClient(ViewModifyPass paramViewModifyPass)
  {
    this.view = paramViewModifyPass;
  }
  
  /**
   * Passes WebView load progress (0 to 100) to the header; does nothing until the header exists.
   */
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    if (this.view.headerView != null) {
      this.view.headerView.setProgress(paramInt);
    }
  }
}
