/*
 * Hosts a payment page: a PayComLayout in a scroll view under a title bar with a right button. The
 * constructor takes the action request's extras as payData. It posts 20000 to PayStatusHandler
 * when they exist, and 90000 when the request or its extras are missing. The package-private
 * static helpers start CountdownThread, BalanceFetchThread or QueryOrderThread, update the layout,
 * or manage the shared progress dialog and the paying and loading flags. Closing through the
 * layout's close button or the title's right button clears paying. It then finishes with ACTION_OK
 * when paySucceeded is set, and otherwise with ACTION_FAIL and code -18003.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.PayComLayout;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

public class ViewPayComForAli extends BaseActionLayout implements View.OnClickListener {


	TitleBarView titleBar;

	ProgressDialog progressDialog;
	
	PayComLayout payLayout;

	/**
	 * Extras of the action request; null leads to message 90000 instead of 20000.
	 */
	Bundle payData;

	/**
	 * Starts true; it is cleared by stopPaying and whenever the user closes the page.
	 */
	boolean paying = true;

	boolean loading = true;

	int requestCode = 4;

	/**
	 * Read only by finishWithResult; it defaults to false, so closing before a success reports
	 * failure.
	 */
	boolean paySucceeded = false;



	Handler handler = new PayStatusHandler(this);


	public ViewPayComForAli(Context context, Intent intent) {
		super(context, intent);
		ActionTransfor.DataAction actionRequest = getActionRequest();

		// message codes are handled by PayStatusHandler
		if (null != actionRequest) {
			this.payData = actionRequest.extras;

			if (this.payData == null) {
				handler.sendEmptyMessage(90000);
			} else {
				handler.sendEmptyMessage(20000);
			}
		} else {
			handler.sendEmptyMessage(90000);
		}
	}

	/**
	 * Clears paying and returns false whatever the second argument is.
	 */
	static boolean stopPaying(ViewPayComForAli ali, boolean paying) {
		ali.paying = false;
		return false;
	}

	/**
	 * If no dialog exists, isShowing throws a NullPointerException that the catch prints;
	 * otherwise a showing dialog is dismissed and the field is nulled for the next show.
	 */
	static void dismissProgressDialog(ViewPayComForAli ali) {
		try {
			if (ali.progressDialog.isShowing()) {
				ali.progressDialog.dismiss();
				ali.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static boolean stopLoading(ViewPayComForAli ali, boolean loading) {
		ali.loading = false;
		return false;
	}

	/**
	 * Reveals the result area and hides the retry control.
	 */
	static void showPayResult(ViewPayComForAli ali) {
		ali.payLayout.setResultVisible(true);
		ali.payLayout.setRetryVisible(false);
	}

	static void queryChargeStatus(ViewPayComForAli ali) {
		new CountdownThread(ali).start();
	}

	/**
	 * The dialog stays up while BalanceFetchThread runs.
	 */
	static void requestPay(ViewPayComForAli ali) {
		ali.showProgressDialog();
		new BalanceFetchThread(ali).start();
	}

	/**
	 * The dialog stays up while QueryOrderThread runs.
	 */
	static void queryPayResult(ViewPayComForAli ali) {
		ali.showProgressDialog();
		new QueryOrderThread(ali).start();
	}

	private void finishWithResult() {

		// Success maps to ACTION_OK with code 0; anything else maps to ACTION_FAIL with -18003.
		if (this.paySucceeded) {
			this.setActionResult(ActionResult.ACTION_OK, 0);
		} else {
			this.setActionResult(ActionResult.ACTION_FAIL, -18003);
		}

		((Activity)getContext()).finish();
	}

	final void showProgressDialog()
	{
		// Builds one non-cancelable dialog with a resource message, reused until
		// dismissProgressDialog nulls it.
		if (progressDialog == null)
		{
			String message = ResourceManager.getInstance().getString(1338272438);

			progressDialog = ProgressDialog.show(getContext(), null, message);
			progressDialog.setCancelable(false);
		}
	}

	@Override
	protected final void initView() {
		this.titleBar = new TitleBarView(getContext(), this);

		// The right button is the second close path checked in onClick.
		titleBar.setRightButtonBackground(1332752865, 500673665);

		titleBar.setTitle(2102234028);

		RelativeLayout.LayoutParams titleBarLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		this.titleLayout.addView(titleBar, titleBarLp);
	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected final View createContentView() {
		if(SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal){
			((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		ScrollView scrollView = new ScrollView(getContext());

		scrollView.setVerticalFadingEdgeEnabled(false);

		// The height is the screen height minus 76 design units.
		LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenHeight - designToPx(76)));

		payLayout = new PayComLayout(this.getContext(), this);

		scrollView.addView(payLayout, slp);

		return scrollView;
	}


	@Override
	protected final void onResume() {

	}

	@Override
	protected final void onDestroy() {
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == payLayout.getCloseButtonId())
		{
			this.paying = false;
			finishWithResult();
		}
		else if (id == titleBar.getRightButtonId())
		{
			this.paying = false;
			finishWithResult();
		}
		else if (id == payLayout.getPayButtonId()) {
			// Paying only posts 70000; the handler does the rest.
			handler.sendEmptyMessage(70000);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Never consumes a key event itself.
		return false;
	}


}
