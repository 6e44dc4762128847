/*
 * Builds a registration page as a centered card, a title bar above a RegisterFormView, over a
 * translucent backdrop, and steers form events through a RegistHandler. Clicks and focus changes
 * post message codes 30000 and 90000 to that handler. The package-visible helpers for account
 * checks, alerts, the progress dialog and the result pages sit beside the handler and thread
 * classes, which each take this page in their constructor. Both result-page helpers use request
 * code 3, and handleActivityResult passes an OK result with data up to the caller and finishes
 * this activity.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.RegisterFormView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;

import java.util.Calendar;

/**
 * 注册账号页面
 */
public class ViewRegistPage extends BaseActionLayout implements
		View.OnClickListener, View.OnFocusChangeListener {
	private TitleBarView titleBar;
	RegisterFormView formView;
	boolean busy = false;
	/**
	 * Built during field initialization, after BaseActionLayout's constructor has returned; the
	 * click and focus paths post their message codes through it.
	 */
	Handler handler = new RegistHandler(this);
	private Bundle extras;

	ProgressDialog progressDialog;

	/**
	 * Evaluated once, right after the superclass constructor, so the constructor body can copy its
	 * extras; when it is null, extras stays null.
	 */
	private ActionTransfor.DataAction dataAction = getActionRequest();

	EncryptedStore store;

	public ViewRegistPage(Context context, Intent actionIntent) {
		super(context, actionIntent);

		if (dataAction != null) {
			extras = dataAction.extras;
		}
		store = EncryptedStore.getInstance();
	}

	void startAccountCheck() {
		new AccountCheckThread(this).start();
	}

	/**
	 * A non-null message is shown with an empty title; a null message is replaced by a fixed
	 * default text under a fixed title.
	 */
	void showAccountAlert(String message) {
		String title = "\u8d26\u6237\u540d\u4e0d\u7b26\u5408\u89c4\u8303";
		if (message != null) {
			title = "";
		} else {
			message = "\u8bf7\u8f93\u51655-15\u4f4d\u82f1\u6587/\u6570\u5b57\u7ec4\u5408,\u6216\u76f4\u63a5\u8f93\u5165\u624b\u673a\u53f7,\u4f5c\u4e3a\u60a8\u7684\u8d26\u53f7";
		}
		new AlertDialog.Builder(getContext()).setTitle(title)
				.setMessage(message)
				.setPositiveButton("", new AlertOkListener(this)).show();
	}

	/**
	 * Opens the registration result page tagged with from = "reg"; request code 3 is the one
	 * handleActivityResult waits for.
	 */
	void openRegistResult(String[] account) {
		Intent intent = new Intent(getContext(), WaActivity.class);
		intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_REGIST_RESULT);
		intent.putExtra("action_request", getActionRequest());
		intent.putExtra("account", account);
		intent.putExtra("from", "reg");
		startForResult(getContext(), intent, 3);
	}

	/**
	 * Same as openRegistResult except that it first calls SdkHelper.startRegisterRequest and tags
	 * the page with from = "regist".
	 */
	void openRegistDone(String[] account) {
		SdkHelper.startRegisterRequest(getContext(), "", null);
		Intent intent = new Intent(getContext(), WaActivity.class);
		intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_REGIST_RESULT);
		intent.putExtra("action_request", getActionRequest());
		intent.putExtra("account", account);
		intent.putExtra("from", "regist");
		startForResult(getContext(), intent, 3);
	}

	/**
	 * The field is cleared only when the dialog was showing, so a created but hidden dialog stays
	 * referenced and is reused by showProgressAndRegist; exceptions from dismiss are printed, not
	 * rethrown.
	 */
	void dismissProgressDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reuses an existing dialog rather than stacking a second one, and makes it non-cancelable so
	 * back cannot close it while RegistThread runs.
	 */
	void showProgressAndRegist() {
		if (progressDialog == null) {
			String message = ResourceManager.getInstance().getString(1719299613);
			progressDialog = ProgressDialog.show(getContext(), null, message);
			progressDialog.setCancelable(false);
		}
		new RegistThread(this).start();
	}

	@Override
	protected final void initView() {
		titleLayout.setVisibility(GONE);
	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 3) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				setResultWithIntent(getContext(), Activity.RESULT_OK, data);
				((Activity) getContext()).finish();
			}
		}
	}

	@Override
	protected final RelativeLayout.LayoutParams createContentLayoutParams() {
		// An alpha of 0x50 over black is 80 of 255, about 31 percent opaque, giving a dim backdrop
		// around the card.
		contentLayout.setBackgroundColor(0x50000000);
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected final View createContentView() {
		// Landscape is forced only for horizontal apps; otherwise the requested orientation is
		// left as it is.
		if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
			((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		RelativeLayout outerView = new RelativeLayout(getContext());
		outerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// This local shadows the inherited contentLayout field: it is the card itself, 690 by 670
		// scaled pixels centered in outerView, while the field only gets the backdrop color.
		LinearLayout contentLayout = new LinearLayout(getContext());
		contentLayout.setBackgroundDrawable(ResourceManager.getInstance()
				.getDrawable(-1894504709));
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams vLayoutParams = new RelativeLayout.LayoutParams(
				toScaledPx(690), toScaledPx(670));

		vLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		outerView.addView(contentLayout, vLayoutParams);

		titleBar = new TitleBarView(getContext(), this);
		titleBar.setTitleStyle(-207454483, Color.BLACK);
		titleBar.setLeftButtonStyle(-966555247, -1575181264);
		titleBar.showBottomImage(true);
		LinearLayout.LayoutParams vtitleBar = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				toScaledPx(100));
		contentLayout.addView(titleBar, vtitleBar);

		formView = new RegisterFormView(getContext(), this, this);
		LinearLayout.LayoutParams vformView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		vformView.topMargin = toScaledPx(25);
		contentLayout.addView(formView, vformView);

		return outerView;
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
		if (id == titleBar.getLeftButtonId()) {
			((Activity) getContext()).finish();
		} else if (id == formView.getSendButtonId()) {
			// The send button fills the phone field with the current millisecond time minus its
			// first five digits; for example a time of 1234567890123 gives 67890123.
			SdkHelper.startRegisterRequest(getContext(), "", null);
			// 以当前时间戳的后几位作为默认值
			formView.setPhone(String.valueOf(Calendar.getInstance().getTimeInMillis())
					.substring(5));
			// With no field focused, the message is posted now; otherwise onFocusChange posts it
			// when focus leaves the field.
			if (!focused) {
				handler.sendEmptyMessage(30000);
			}
		} else {
			if (id == formView.getAgreementId()) {
				startPage(getContext(), ActionCodes.PAGE_AGREEMENT);
			}
			if (id == formView.getSubmitButtonId()) {
				handler.sendEmptyMessage(90000);
			}
		}
	}

	/**
	 * Back finishes the activity and is consumed; any other key returns false so the event is not
	 * claimed here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consume = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			((Activity) getContext()).finish();
			consume = true;
		}
		return consume;
	}

	/**
	 * Set only by onFocusChange and read by onClick to decide whether to post 30000 itself.
	 */
	private boolean focused;

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			focused = false;
			// Removing a pending 30000 before posting keeps repeated focus losses from queuing
			// duplicates.
			if (handler.hasMessages(30000)) {
				handler.removeMessages(30000);
			}
			handler.sendEmptyMessage(30000);
		} else {
			focused = true;
		}
	}

}
