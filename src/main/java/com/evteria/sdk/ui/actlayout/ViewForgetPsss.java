/*
 * Shows a web page whose URL comes from a string resource, inside a scroll view under a title bar
 * that offers only a back button. The constructor posts message 0 to ForgetPsssHandler. The static
 * loadUrl loads the page and attaches this page's web and chrome clients. loadUrl reads webView,
 * which is only assigned in createContentView, so it must run after the content view has been
 * built. The back button and the Back key both finish the page.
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

public class ViewForgetPsss extends BaseActionLayout implements View.OnClickListener {
	
	/**
	 * Exists before the constructor body posts message 0.
	 */
	private Handler handler = new ForgetPsssHandler(this);
	
	
	/**
	 * A strip 4 design units tall above the web view; it is package-visible, like webView.
	 */
	ProgressTextView headerView;
	
	WebView webView;
	
	@Override
	protected final void initView() {
		// The title is cleared, leaving just the left button on a light grey bar that fills the
		// base title layout.
		this.titleBar = new TitleBarView(getContext(), this);
		titleBar.clearTitle();
		titleBar.setLeftButtonStyle(-966555247, -1575181264);
		titleBar.showBottomImage(true);
		this.titleLayout.setBackgroundColor(0xFFEDEDED);
		RelativeLayout.LayoutParams titleBarLp =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		this.titleLayout.addView(titleBar, titleBarLp);
	}
	
	@Override
	protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	/**
	 * Assigned in initView; onClick compares against its left button id.
	 */
	private TitleBarView titleBar;
	
	public ViewForgetPsss(Context context, Intent intent) {
		super(context, intent);
		handler.sendEmptyMessage(0);
	}

	static void loadUrl(ViewForgetPsss page) {
		String url = ResourceManager.getInstance().getString(183042184);
		page.webView.loadUrl(url);
		// Both clients receive the page itself, so they can reach headerView and webView.
		page.webView.setWebViewClient(new ViewForgetPsssWebClient(page));
		page.webView.setWebChromeClient(new ViewForgetPsssChromeClient(page));
	}
	
	@Override
	protected final View createContentView() {
      if(SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal){
          ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      }

		// The layout nests as scroll view, then vertical layout, then the header strip and the web
		// view.
		ScrollView rootScrollView = new ScrollView(this.getContext());

		LinearLayout linearLayout = new LinearLayout(this.getContext());
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		rootScrollView.addView(linearLayout, llLp);

		this.headerView = new ProgressTextView(this.getContext());

		LinearLayout.LayoutParams lHeaderLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, designToPx(4));

		linearLayout.addView(headerView, lHeaderLp);

		this.webView = new WebView(this.getContext());
		// Gives the web view a non-default id derived from its identity hash.
		webView.setId(webView.hashCode());

		// The loaded page gets JavaScript and zoom.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);

		webView.requestFocus();

		webView.setVerticalFadingEdgeEnabled(false);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
									getScreenHeight() * 2);
		linearLayout.addView(webView, lp);

		return rootScrollView;
	}
	
	
	@Override
	protected final void onResume() {
		
	}
	
	@Override
	protected final void onDestroy() {
	}
	
	@Override
	public void onClick(View v) {
		// Closes the page without setting a result.
		if (v.getId() == titleBar.getLeftButtonId()) {

			((Activity) getContext()).finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back finishes the page rather than stepping back through the web view's history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
			((Activity) getContext()).finish();
		}
		return ret;
	}
	
	
}
