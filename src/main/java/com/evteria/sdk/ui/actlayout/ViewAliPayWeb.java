/*
 * Action layout that shows a payment web page taken from the url extra of the incoming DataAction.
 * The constructor keeps the extras and posts message 40000 to its handler, and loadPage points the
 * WebView at the url or ends the action with a failure. createContentView builds a scroll view
 * with a thin progress bar above a JavaScript-enabled WebView. initView adds a title bar whose
 * right button opens a confirm dialog, and onDestroy tears the WebView down.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.ScrollView;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.ProgressTextView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

public class ViewAliPayWeb extends BaseActionLayout implements View.OnClickListener {
    private TitleBarView titleBar;

    Handler handler = new ViewAliPayWebHandler(this);

    WebView webView;

    ProgressTextView progressView;

    Bundle extras;

    public ViewAliPayWeb(Context context, Intent intent) {
        super(context, intent);

        ActionTransfor.DataAction action = this.getActionRequest();
        if (action != null) {
            this.extras = action.extras;
        }

        // The message is queued rather than handled inline, so its handling comes after this
        // constructor returns.
        this.handler.sendEmptyMessage(40000);
    }

    // 加载支付页面；没有参数时以失败结束
    void loadPage() {
        // Missing extras mean there is no url to load, so the action result is set to failure with
        // code -18003 and the hosting activity finishes.
        if (this.extras == null) {
            this.setActionResult(ActionResult.ACTION_FAIL, -18003);
            ((Activity) this.getContext()).finish();
        } else {
            String url = this.extras.getString("url");
            this.webView.loadUrl(url);
            this.webView.setWebViewClient(new AliPayWebViewClient(this));
            this.webView.setWebChromeClient(new AliPayWebChromeClient(this));
            // Exposes a PayResultJsInterface instance to page scripts under the global name
            // result.
            this.webView.addJavascriptInterface(new PayResultJsInterface(this), "result");
        }
    }

    // 初始化视图
    @Override
    protected final void initView() {
        // 添加标题栏视图
        this.titleBar = new TitleBarView(this.getContext(), this);
        this.titleBar.setRightButtonBackground(1002169475, 1002158802);
        this.titleBar.setTitle(2102234028);
        // The title bar fills the titleLayout that the base class supplies.
        this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected final View createContentView() {
        // With horizontal app orientation, the hosting activity is forced to landscape before the
        // views are built.
        if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity) this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        ScrollView scroll = new ScrollView(this.getContext());

        LinearLayout root = new LinearLayout(this.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // 添加进度条
        this.progressView = new ProgressTextView(this.getContext());
        // The progress strip is 4 design units tall, converted to pixels by designToPx.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActionLayout.designToPx(4));
        root.addView(this.progressView, params);

        this.webView = new WebView(this.getContext());
        // Using the hash code as the id gives the view an id without a resource entry.
        this.webView.setId(this.webView.hashCode());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.requestFocus();
        this.webView.setVerticalFadingEdgeEnabled(false);

        // 根据尺寸决定 webView 的大小
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActionLayout.getScreenHeight() * 2);

        root.addView(this.webView, params);

        return scroll;
    }

    @Override
    protected final void onResume() {
    }

    @Override
    protected final void onDestroy() {
        // Destroying the WebView releases its resources, and the fields are cleared so the
        // destroyed views are not reused.
        this.progressView = null;
        this.webView.destroy();
        this.webView = null;
    }

    // 单击事件监听
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the title bar's right button is handled. It opens a non-cancelable confirm dialog
        // whose buttons go to ConfirmClickListener and CancelClickListener.
        if (id == this.titleBar.getRightButtonId()) {
            new AlertDialog.Builder(this.context).setTitle(ResourceManager.getInstance().getString(571065641))
                    .setCancelable(false).setMessage(ResourceManager.getInstance().getString(571059215))
                    .setPositiveButton(ResourceManager.getInstance().getString(713479340), new ConfirmClickListener(this))
                    .setNegativeButton(ResourceManager.getInstance().getString(-1513419331), new CancelClickListener(this)).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key, including back, as not consumed by this layout.
        return false;
    }
}
