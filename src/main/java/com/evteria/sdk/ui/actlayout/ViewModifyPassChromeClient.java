/*
 * Passes each WebView progress value, from 0 to 100, to the header of ViewModifyPass, skipping the
 * update when no header exists.
 */
package com.evteria.sdk.ui.actlayout;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ViewModifyPassChromeClient extends WebChromeClient
{
  private ViewModifyPass view;
  
  ViewModifyPassChromeClient(ViewModifyPass view)
  {
    this.view = view;
  }
  
  public final void onProgressChanged(WebView webView, int progress)
  {
    if (this.view.headerView != null) {
      this.view.headerView.setProgress(progress);
    }
  }
}
