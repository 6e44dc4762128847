/*
 * Presents a dialog-style page over a translucent backdrop, holding a title bar and a
 * confirm/cancel bar. Construction posts message 10000 to BindingResultHandler. The confirm button
 * posts 40000, and the cancel button starts a register request and posts 10000 again. The
 * package-private static helpers take the page explicitly and do the heavy work: they start worker
 * threads, show or clear the shared progress dialog, reset the loading flag, or open child pages
 * with request codes 3, 4 or 5. handleActivityResult turns a child's RESULT_OK into this page's
 * own result and then finishes the page.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.ConfirmDialogView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;

public class ViewBindingResult extends BaseActionLayout implements View.OnClickListener {

	private TitleBarView titleBar;

	/**
	 * Single shared dialog; null means none exists, so showProgressDialog builds one only when
	 * null and dismissProgressDialog resets it to null.
	 */
	ProgressDialog progressDialog;

	ConfirmDialogView buttonBar;

	/**
	 * Starts true and is only cleared through stopLoading.
	 */
	boolean loading = true;

	/**
	 * Initialized before the constructor body runs, so the message posted there already has a
	 * handler.
	 */
	Handler handler = new BindingResultHandler(this);

	public ViewBindingResult(Context context, Intent intent) {
		super(context, intent);
		// message codes are handled by BindingResultHandler
		handler.sendEmptyMessage(10000);
	}

	/**
	 * The dialog stays up after this returns, because AccountStateThread runs apart and nothing
	 * here dismisses it.
	 */
	static void loadAccountState(ViewBindingResult page) {
		page.showProgressDialog();
		new AccountStateThread(page).start();
	}

	/**
	 * Request code 3 makes handleActivityResult pass the child's result intent back unchanged, as
	 * long as it is non-null.
	 */
	static void openCreateAccount(ViewBindingResult page, String[] accounts) {
		Intent intent = new Intent(page.getContext(), WaActivity.class);
		intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_REGIST_RESULT);
		intent.putExtra("action_request", page.getActionRequest());
		intent.putExtra("account", accounts);
		intent.putExtra("from", "phoneReg");
		startForResult(page.getContext(), intent, 3);
	}

	/**
	 * Clears the page's loading flag and returns false whatever the second argument is.
	 */
	static boolean stopLoading(ViewBindingResult page, boolean loading) {
		page.loading = false;
		return false;
	}

	/**
	 * Dismisses only a dialog that exists and is showing, then nulls the field so a later show
	 * builds a fresh one; any exception is caught and printed.
	 */
	static void dismissProgressDialog(ViewBindingResult page) {
		try {
			if (page.progressDialog != null && page.progressDialog.isShowing()) {
				page.progressDialog.dismiss();
				page.progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the other helpers, this starts its thread without showing the progress dialog.
	 */
	static void checkBinding(ViewBindingResult page) {
		new CodeCountdownThread(page).start();
	}

	static void useExistAccount(ViewBindingResult page) {
		page.showProgressDialog();
		new UseAccountThread(page).start();
	}

	/**
	 * The incoming intent must carry a "from" extra, since equals is called on it directly. For
	 * "getCode", the number is forwarded under request code 4, which later yields a bare OK
	 * result. For any other value, such as "phoneReg", that value and the account array are
	 * forwarded under code 5, whose result data is passed back.
	 */
	static void openPhoneCode(ViewBindingResult page) {
		Intent intent = new Intent(page.getContext(), WaActivity.class);
		intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_PHONE_CODE);
		String from = "getCode";
		int requestCode = 4;
		if (!page.getIntent().getStringExtra("from").equals("getCode")) {
			from = page.getIntent().getStringExtra("from");
			requestCode = 5;
			intent.putExtra("account", page.getIntent().getStringArrayExtra("account"));
		} else {
			intent.putExtra("number", page.getIntent().getStringExtra("number"));
		}
		intent.putExtra("from", from);
		startForResult(page.context, intent, requestCode);
	}

	/**
	 * Calls while a dialog already exists reuse it; the dialog cannot be cancelled by the user.
	 */
	final void showProgressDialog()
	{
		try {
			if (progressDialog == null)
			{
				ResourceManager.getInstance().getString(-1008732472);

				progressDialog = ProgressDialog.show(getContext(), null, "");
				progressDialog.setCancelable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	protected final void initView() {
		// This page draws its own title bar inside the centered box, so the base title area is
		// hidden.
		this.titleLayout.setVisibility(View.GONE);
	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results leave the page open.
		if (resultCode == Activity.RESULT_OK) {

			// For codes 3 and 5 a null data intent sets no result and keeps the page open; any
			// other code, such as 4, sets a bare RESULT_OK and finishes.
			if (requestCode == 3
					|| requestCode == 5
					)
			{
				if (data != null) {
					setResultWithIntent(getContext(), Activity.RESULT_OK, data);
					((Activity)getContext()).finish();
				}
			}
			else
			{
				setResultCode(getContext(), Activity.RESULT_OK);
				((Activity)getContext()).finish();
			}

		}

	}

	@Override
	protected final RelativeLayout.LayoutParams createContentLayoutParams()
	{
		// Alpha 0x50 gives a dimmed backdrop around the centered box.
		this.contentLayout.setBackgroundColor(0x50000000);
		return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	}


	@Override
	protected final View createContentView() {
		if(SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal){
			((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Sizes are design units converted by toScaledPx, so the box keeps its proportions across
		// screens.
		int dialogWidth = toScaledPx(690);
		int dialogHeight = toScaledPx(670);

		RelativeLayout mainLayout = new RelativeLayout(getContext());
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1894504709));
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		RelativeLayout.LayoutParams lLp = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
		lLp.addRule(RelativeLayout.CENTER_IN_PARENT);

		mainLayout.addView(linearLayout, lLp);

		// Both bars get this page as listener, which is how onClick receives their button ids.
		titleBar = new TitleBarView(getContext(), this);
		titleBar.setTitleStyle(-1311492277, Color.BLACK);
		titleBar.setLeftButtonStyle(-966555247, -1575181264);
		titleBar.showBottomImage(true);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toScaledPx(100));

		linearLayout.addView(titleBar, lp);

		buttonBar = new ConfirmDialogView(this.getContext(), this);

		LinearLayout.LayoutParams buttonBarParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(buttonBar, buttonBarParams);

		buttonBar.setMessage(null, false);

		return mainLayout;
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
		// The title's left button closes the page without setting any result.
		if (id == titleBar.getLeftButtonId())
		{
			((Activity)getContext()).finish();
			return;
		}

		if (id == buttonBar.getConfirmButtonId()) {
			handler.sendEmptyMessage(40000);
		} else if (id == buttonBar.getCancelButtonId()) {
			// Cancel starts a register request, then posts the same message the constructor
			// posted.
			SdkHelper.startRegisterRequest(getContext(), "", null);
			handler.sendEmptyMessage(10000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed and finishes the page; other keys are left unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ret = true;
			((Activity)getContext()).finish();
		}
		return ret;
	}


}
