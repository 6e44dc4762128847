/*
 * Shows an agreement web page in a WebView inside a scroll view, with a thin ProgressTextView
 * above it and a title bar whose left button, like the back key, finishes the activity. The
 * constructor posts message 0 to an AgreementHandler. loadAgreement reads the URL from a resource
 * string, loads it, and attaches web and chrome clients that each hold this page.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import com.evteria.sdk.ui.BaseActionLayout;

/**
 * 注册账号时显示的协议
 */
public class ViewWaliAgreement extends BaseActionLayout implements
		View.OnClickListener {

	private TitleBarView titleBar;
	WebView webView;
	ProgressTextView progressView;
	/**
	 * Initialized before the constructor body runs, so the message posted there finds it ready.
	 */
	private Handler handler = new AgreementHandler(this);

	public ViewWaliAgreement(Context context, Intent actionIntent) {
		super(context, actionIntent);
		// Message 0 is only queued here and handled later by AgreementHandler.
		handler.sendEmptyMessage(0);
	}

	/**
	 * Uses webView, which createContentView creates, so that method has to have run first.
	 */
	void loadAgreement() {
		String url = ResourceManager.getInstance().getString(928210746);
		webView.loadUrl(url);
		webView.setWebViewClient(new AgreementWebViewClient(this));
		webView.setWebChromeClient(new AgreementChromeClient(this));
	}

	@Override
	protected final void initView() {
		titleBar = new TitleBarView(getContext(), this);
		titleBar.clearTitle();
		titleBar.setLeftButtonStyle(-966555247, -1575181264);
		titleLayout.setBackgroundColor(0xffededed);
		titleLayout.addView(titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
	}

	@Override
	protected final View createContentView() {
		if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
			((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		ScrollView scrollView = new ScrollView(getContext());
		LinearLayout container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// The progress strip is 4 design pixels tall and sits above the page content in the same
		// vertical container.
		progressView = new ProgressTextView(getContext());
		LinearLayout.LayoutParams vprogressView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				designToPx(4));
		container.addView(progressView, vprogressView);

		webView = new WebView(getContext());
		webView.setId(webView.hashCode());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.requestFocus();
		webView.setVerticalFadingEdgeEnabled(false);

		// The WebView wraps its content height, and scrolling is left to the outer ScrollView.
		LinearLayout.LayoutParams vwebView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		container.addView(webView, vwebView);

		return scrollView;
	}

	@Override
	protected final void onResume() {

	}

	@Override
	protected final void onDestroy() {

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Only the title's left button is handled; other ids are ignored.
		if (id == titleBar.getLeftButtonId()) {
			((Activity) getContext()).finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Activity) getContext()).finish();
			consume = true;
		}
		return consume;
	}

}
