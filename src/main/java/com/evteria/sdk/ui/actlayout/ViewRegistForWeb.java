package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

  public ViewRegistForWeb(Context paramContext, Intent paramIntent)
  {
    super(paramContext, paramIntent);
    ActionTransfor.DataAction localDataAction = getActionRequest();
    if (localDataAction != null) {
      this.extras = localDataAction.extras;
    }
    this.handler.sendEmptyMessage(20000);
  }

  static void loadRegisterPage(ViewRegistForWeb paramWeb)
  {
    if (paramWeb.extras == null) {
      paramWeb.setActionResult(ActionResult.ACTION_FAIL, -18003);
      ((Activity)paramWeb.getContext()).finish();
    } else {
      String str = ResourceManager.getInstance().getString(1306899921);
      paramWeb.webView.loadUrl(str);
      paramWeb.webView.setWebViewClient(new WebViewClientImpl(paramWeb));
      paramWeb.webView.setWebChromeClient(new WebProgressClient(paramWeb));
    }
  }

  static void reportResult(ViewRegistForWeb paramWeb, ActionResult paramActionResult, int paramInt)
  {
    paramWeb.setActionResult(paramActionResult, paramInt);
  }

  @Override
  protected final void initView() {
    this.titleBar = new TitleBarView(getContext(), this);
    this.titleBar.setRightButtonBackground(1002169475, 1002158802);
    this.titleBar.setTitle(2102234028);
    this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(-1, -1));
  }

  @Override
  protected final void handleActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
  }

  @Override
  protected final View createContentView() {
    if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
      ((Activity)getContext()).setRequestedOrientation(0);
    }
    LinearLayout localLinearLayout = new LinearLayout(getContext());
    localLinearLayout.setOrientation(1);

    this.progressView = new ProgressTextView(getContext());
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-1, designToPx(4));
    localLinearLayout.addView(this.progressView, localLayoutParams);

    this.webView = new WebView(getContext());
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setSupportZoom(true);
    this.webView.requestFocus();
    localLayoutParams = new LinearLayout.LayoutParams(-1, -2);
    localLinearLayout.addView(this.webView, localLayoutParams);

    return localLinearLayout;
  }

  @Override
  protected final void onResume() {
  }

  @Override
  protected final void onDestroy() {
    this.progressView = null;
    this.webView.destroy();
    this.webView = null;
  }

  @Override
  public void onClick(View paramView)
  {
    if (paramView.getId() == this.titleBar.getRightButtonId())
      ((Activity)getContext()).finish();
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    return false;
  }
}
