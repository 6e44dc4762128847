/*
 * Shows a registration web page, loaded from a URL held as a string resource, in a WebView with a
 * thin progress strip above it. The constructor keeps the request extras and posts message 20000
 * to a RegistResultHandler. loadRegisterPage fails and finishes the activity when there are no
 * extras; otherwise it loads the page and installs a WebViewClientImpl and a WebProgressClient,
 * each given the page. The title bar's right button closes the activity, and onDestroy destroys
 * the WebView.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.sdk.component.ProgressTextView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;

public class ViewRegistForWeb extends BaseActionLayout
  implements View.OnClickListener
{
  ProgressTextView progressView;
  WebView webView;
  private Handler handler = new RegistResultHandler(this);
  private TitleBarView titleBar;
  Bundle extras;

  public ViewRegistForWeb(Context context, Intent intent)
  {
    super(context, intent);
    ActionTransfor.DataAction action = getActionRequest();
    if (action != null) {
      this.extras = action.extras;
    }
    // This is posted even without a request, because loadRegisterPage handles null extras.
    this.handler.sendEmptyMessage(20000);
  }

  static void loadRegisterPage(ViewRegistForWeb page)
  {
    // With no extras the page reports failure -18003 and ends at once.
    if (page.extras == null) {
      page.setActionResult(ActionResult.ACTION_FAIL, -18003);
      ((Activity)page.getContext()).finish();
    } else {
      String url = ResourceManager.getInstance().getString(1306899921);
      page.webView.loadUrl(url);
      page.webView.setWebViewClient(new WebViewClientImpl(page));
      page.webView.setWebChromeClient(new WebProgressClient(page));
    }
  }

  static void reportResult(ViewRegistForWeb page, ActionResult result, int code)
  {
    // The caller's result and code are passed through unchanged.
    page.setActionResult(result, code);
  }

  @Override
  protected final void initView() {
    this.titleBar = new TitleBarView(getContext(), this);
    // The title bar gets this page as its listener, so its right button reaches onClick.
    this.titleBar.setRightButtonBackground(1002169475, 1002158802);
    this.titleBar.setTitle(2102234028);
    this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
  }

  @Override
  protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @Override
  protected final View createContentView() {
    if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
      ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);

    this.progressView = new ProgressTextView(getContext());
    // The progress strip is designToPx(4) tall and spans the full width.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, designToPx(4));
    layout.addView(this.progressView, params);

    this.webView = new WebView(getContext());
    // The page script runs only because JavaScript is enabled here.
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setSupportZoom(true);
    this.webView.requestFocus();
    params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layout.addView(this.webView, params);

    return layout;
  }

  @Override
  protected final void onResume() {
  }

  @Override
  protected final void onDestroy() {
    // The fields are nulled after destroy, so nothing may use them once onDestroy has run.
    this.progressView = null;
    this.webView.destroy();
    this.webView = null;
  }

  @Override
  public void onClick(View v)
  {
    // Closing finishes the activity without setting an action result.
    if (v.getId() == this.titleBar.getRightButtonId())
      ((Activity)getContext()).finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Every key, including back, is left unconsumed for the caller to handle.
    return false;
  }
}
