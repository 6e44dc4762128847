/*
 * Shows a blank, dimmed page with a progress dialog while an online payment task runs. The
 * constructor unpacks a WaBuyInfoOnline from the request extras and queues message 10000. The
 * handler and the task use showProgress, startPayTask, the finish methods and the notify methods.
 * startPayTask runs an OnlinePayThread on a new thread. onResume wakes that task through its lock
 * when its state is 1, and each finish method dismisses the dialog, sets the result and closes the
 * activity.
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
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

public class ViewPayWaitPage extends BaseActionLayout {

	/**
	 * Unparcelled from "BuyInfo"; stays null when there is no action request, and is passed to the
	 * task as is.
	 */
	WaBuyInfoOnline buyInfo;
	/**
	 * Set by startPayTask; onResume reads its lock and state to decide whether to wake it.
	 */
	OnlinePayThread waitTask;
	
	String statusText;
	ProgressDialog progressDialog;

	
	
	Handler handler;
	
	public ViewPayWaitPage(Context context, Intent intent) {
		super(context, intent);
		
		handler = new ViewPayWaitPageHandler(this);
		
		ActionTransfor.DataAction dataAction = getActionRequest();
        if (dataAction != null) {
            Bundle bundle = dataAction.extras;
            // The Bundle needs the class loader of the Parcelable type before getParcelable can
            // rebuild the object.
            bundle.setClassLoader(WaBuyInfoOnline.class.getClassLoader());
            buyInfo = bundle.getParcelable("BuyInfo");
        }
		handler.sendEmptyMessage(10000);
		
	}

	void showProgress() {
		// The dialog is created only once and cannot be cancelled by the user, so it stays until
		// dismissProgress runs.
		if (progressDialog == null) {
			String message = ResourceManager.getInstance().getString(-1821407246);
			progressDialog = ProgressDialog.show(getContext(), null, message);
			progressDialog.setCancelable(false);
		}
	}

	void startPayTask() {
		waitTask = new OnlinePayThread(this, buyInfo);
		// The task runs on its own thread, so the page's thread is not blocked while the payment
		// is processed.
		new Thread(waitTask).start();
	}

	void finishWithSuccess() {
		dismissProgress();
		setActionResult(ActionResult.ACTION_OK, 0);
		((Activity) getContext()).finish();
	}

	void finishWithFailure() {
		dismissProgress();
		// Failure is reported as ACTION_FAIL with code -18003; success uses ACTION_OK with code 0.
		setActionResult(ActionResult.ACTION_FAIL, -18003);
		((Activity) getContext()).finish();
	}
	
	final void dismissProgress() {
		try {
			// The reference is cleared only when the dialog was showing, which lets showProgress
			// build a fresh one next time.
			if(null != progressDialog && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	void notifyOrderResult() {
		// These methods only queue handler messages (10003 and 10002), so a caller on any thread
		// has the step carried out on the handler's thread.
		handler.sendEmptyMessage(10003);
	}

	void notifyOrderChecking() {
		handler.sendEmptyMessage(10002);
	}
	
	@Override
	protected final void onResume() {
    	// Wakes any thread waiting on the task's lock only when the task reports state 1; holding
    	// the monitor is required, because notifyAll outside it throws
    	// IllegalMonitorStateException.
    	if(null != waitTask && null != waitTask.lock && waitTask.state == 1) {
    		try {
				synchronized (waitTask.lock) {
					waitTask.lock.notifyAll();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
	}

	@Override
	protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	protected final void initView() {

		this.titleLayout.setVisibility(View.GONE);
	}

	@Override
	protected final RelativeLayout.LayoutParams createContentLayoutParams() {
		// Black at alpha 0x50 dims the screen behind the page.
		contentLayout.setBackgroundColor(0x50000000);
		return new RelativeLayout.LayoutParams(
	                RelativeLayout.LayoutParams.MATCH_PARENT,
	                RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected final View createContentView() {
		if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
	        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    }
	
	    RelativeLayout root = new RelativeLayout(getContext());
	    root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	    return root;
	}

	@Override
	protected final void onDestroy() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, so back is not consumed here and the payment page cannot be
		// cancelled through onKeyDown.
		return false;
	}

}
