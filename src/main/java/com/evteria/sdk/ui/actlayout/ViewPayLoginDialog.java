/*
 * Runs the login dialog of the payment flow: a centered input panel with account, password,
 * confirm, register, forgot-password and status controls. Steps are queued as handler messages:
 * the constructor queues 90002, the confirm button and a returning registration queue 20000, and
 * checkNotice queues 90004 with a version notice. notifyResult queues 40000 with loginResult, or
 * 90003 with showDialog once hasResult is set. LoginThread is started by startLogin, and
 * onLoginSuccess stores the account, writes name, token and session into the extras and finishes
 * with ACTION_OK. The register page is opened for result code 3, and its returned account and
 * password refill the form and trigger a login.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.entry.PayMode;
import com.evteria.sdk.entry.WaAppInfo;
import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.ProtocolKeys;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.protocol.AppVersionInfo;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;

public class ViewPayLoginDialog extends BaseActionLayout implements View.OnClickListener {

	/**
	 * Created once by startLogin and cleared by dismissProgress only when it was showing; an
	 * existing dialog is reused rather than replaced.
	 */
	ProgressDialog progressDialog;
	EncryptedStore storage;
	Handler handler;
	Bundle extras;
    private ActionTransfor.DataAction dataAction;
	/**
	 * When false, the back key is not handled here and onKeyDown returns false.
	 */
	boolean cancelable = true;
	/**
	 * Copied into the extras as "showDialog" on success and sent as the payload of message 90003.
	 */
	boolean showDialog;

	AuthResult loginResult;
	/**
	 * Chooses which message notifyResult sends: 40000 with loginResult while false, 90003 with
	 * showDialog once true.
	 */
	boolean hasResult;

	com.evteria.sdk.component.InputPanelView loginView;
	
	/**
	 * Set once the register page has returned account data into the form.
	 */
	boolean accountFilled = false;
	
	public ViewPayLoginDialog(Context context, Intent intent) {
		super(context, intent);
		handler = new DialogMessageHandler(this);
		showDialog = true;
		dataAction = getActionRequest();
		if (null != dataAction) {
			extras = dataAction.extras;
		}
		
		// Bundle.getBoolean returns false for a missing "isButtonShow", which takes the branch
		// that hides the status control.
		boolean needButton = extras.getBoolean("isButtonShow");
		
		if(needButton) {
			WaAppInfo info = SdkManager.getInstance().getAppInfo();
			if(null != info) {
			    if(info.isEnabled()) {
			    	// The status control is visible only when the button is requested, the app is
			    	// enabled and the pay mode is online; if getAppInfo returns null, visibility
			    	// is left unchanged.
			    	if(info.getPayMode() == PayMode.online) {
			    		loginView.setStatusVisible(true);
			    	} else {
			    		loginView.setStatusVisible(false);
			    	}
			    } else {
			    	loginView.setStatusVisible(false);
			    }
			}
		} else {
		    loginView.setStatusVisible(false);
		}
		
		// The first step is queued on the handler instead of running inside the constructor.
		handler.sendEmptyMessage(90002);
	}

	// 保存账号并把登录结果写入返回数据
	void onLoginSuccess(AuthResult result) {
		// The account is saved before the result is written, so the next time this page is built
		// with a current order cache it can prefill the field.
		storage.put(ProtocolKeys.storedAccountKey, loginView.getAccount());
		storage.save();
		extras.putString(ProtocolKeys.nameKey, result.getName());
		// The token from the result is stored under uidKey, and the same token and session are
		// parsed into the OrderCache below.
		extras.putString(ProtocolKeys.uidKey, result.getToken());
		extras.putString(ProtocolKeys.sessionKey, result.getSession());
		extras.putBoolean("showDialog", showDialog);
		OrderCache account = OrderCache.parseAndSave(result.getToken(), result.getSession());
		// The toast appears only when parseAndSave returns an account; the result is ACTION_OK
		// with code 0 either way.
		if (account != null) {
			String format = ResourceManager.getInstance().getString(-1655221111);
			Toast.makeText(getContext(), String.format(format, account.getAccountName()), Toast.LENGTH_LONG).show();
		}
		setActionResult(ActionResult.ACTION_OK, 0);
		((Activity) getContext()).finish();
	}

	void showNotice(AppVersionInfo notice) {
		String appName = (String) context.getApplicationInfo().loadLabel(context.getPackageManager());
		// The dialog cannot be dismissed by back or by touching outside, so it closes only through
		// one of its two buttons.
		new AlertDialog.Builder(context).setTitle(appName + "").setCancelable(false)
				.setMessage(notice.getVersionDesc()).setPositiveButton("", new UrlOpenClickListener(this, notice))
				.setNegativeButton(ResourceManager.getInstance().getString(-1513419331), new LoginDialogClickListener(this)).show();
	}

	/**
	 * Returns false when the query throws, returns null, or has a code other than 200; a code of
	 * 404, for example, gives false no matter what isHasMsisdn says.
	 */
	boolean checkAccount(String username) {

		boolean result = false;
		MsisdnState state;
		try {
			state = SdkApi.queryHasMsisdn(getContext(), username);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		if (null != state && state.getCode() == 200) {
			result = state.isHasMsisdn();
		}
		return result;

	}

	void startLogin() {
		// A failure while showing the progress dialog is only logged, and LoginThread still
		// starts.
		try {
			if (progressDialog == null) {
				String message = ResourceManager.getInstance().getString(-1008732472);
				progressDialog = ProgressDialog.show(getContext(), null, message);
				progressDialog.setCancelable(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new LoginThread(this).start();
	}

	void setInputEnabled(boolean enabled) {
		loginView.setButtonsEnabled(enabled);
	}

	void finishWithDialogState(boolean show) {
		extras.putBoolean("showDialog", show);
		// Finishes with ACTION_OK but code -107 instead of 0, and copies the given flag into the
		// extras as "showDialog".
		setActionResult(ActionResult.ACTION_OK, -107);
		((Activity) getContext()).finish();
	}

	void dismissProgress() {
		try {
			// A dialog that exists but is not showing is kept, so startLogin will reuse it rather
			// than create a new one.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void cancelPendingCheck() {
		// Removes a queued message 90000 so that step does not run later.
		if (handler.hasMessages(90000)) {
			handler.removeMessages(90000);
		}
	}

	void checkNotice() {
		AppVersionInfo notice = SdkApi.checkVersion(getContext());
		if (notice != null) {
			// Only a newVersionFlag of exactly 1 queues 90004 with the notice; any other value, or
			// a null notice, moves straight on to notifyResult.
			if (notice.getNewVersionFlag() == 1) {
				handler.sendMessage(handler.obtainMessage(90004, notice));
			} else {
				notifyResult();
			}
		} else {
			notifyResult();
		}
	}

	final void notifyResult() {
        if (!hasResult) {
            handler.sendMessage(handler.obtainMessage(40000, loginResult));
        } else {
            handler.sendMessage(handler.obtainMessage(90003, showDialog));
        }
    }

    @Override
    protected final void initView() {
        this.titleLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    	// Request code 3 matches the register page started from the left button in onClick.
    	if(requestCode == 3 && resultCode == Activity.RESULT_OK) {
    		if(null != data) {
    			accountFilled = true;
    			// The array is read at indexes 0 and 1, which are the account and the password;
    			// each value is copied only when it is non-null.
    			String[] vals = data.getStringArrayExtra("account");
    			if(null != vals[0]) {
					loginView.setAccount(vals[0]);
	    		}
    			if(null != vals[1]) {
					loginView.setPassword(vals[1]);
	    		}
    			loginView.focusAccount();
    			// Queues the same message 20000 the confirm button queues, so returning from
    			// registration starts a login without another tap.
    			handler.sendEmptyMessage(20000);
    		}
    	}
    }

    @Override
    protected final RelativeLayout.LayoutParams createContentLayoutParams() {
        // Black at alpha 0x50 dims the screen behind the centered panel.
        contentLayout.setBackgroundColor(0x50000000);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        return params;
    }

    @Override
    protected final View createContentView() {

    	if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        RelativeLayout root = new RelativeLayout(getContext());
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout loginPanel = new RelativeLayout(getContext());
        loginPanel.setBackgroundColor(0xFF898989);
        loginPanel.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1340804764));
        // The panel is 690 by 670 scaled units, and the input view fills it at the same size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(toScaledPx(690), toScaledPx(670));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(loginPanel, params);

        loginView = new com.evteria.sdk.component.InputPanelView(getContext(), this);
        params = new RelativeLayout.LayoutParams(toScaledPx(690), toScaledPx(670));
        loginPanel.addView(loginView, params);

		// Prefill happens only when a current order cache exists and a non-empty account is
		// stored; the password field then gets a resource string, not a value read from storage.
		if(null != OrderCache.getCurrent()) {
			storage = EncryptedStore.getInstance();
			String account = storage.get(ProtocolKeys.storedAccountKey);
			String token = ResourceManager.getInstance().getString(1757377801);
			if(!TextUtils.isEmpty(account)) {
				loginView.setAccount(account);
                loginView.setPassword(token);
				loginView.focusAccount();
			}
		}
		return root;
    }

    @Override
    protected final void onResume() {
    }

    @Override
    protected final void onDestroy() {
    }

    @Override
	public void onClick(View view) {

        final int viewId = view.getId();
        
        if (viewId == loginView.getConfirmButtonId()) {
            // Removing any queued 20000 first means rapid taps leave at most one login step
            // waiting.
            handler.removeMessages(20000);

            handler.sendEmptyMessage(20000);
        } else if (viewId == loginView.getLeftButtonId()) {
        	
            handler.removeMessages(20000);
        	
        	// Opens the register page for request code 3 and passes the current action request
        	// along, so handleActivityResult can pick up the new account.
        	Intent intent = new Intent(getContext(), WaActivity.class);
	        intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_REGIST);
	        intent.putExtra("action_request", getActionRequest());
	        startForResult(getContext(), intent, 3);
	        
	        SdkHelper.startRegisterRequest(getContext(), "", null);
	        
        } else if (viewId == loginView.getRightButtonId()) {
            SdkHelper.startRegisterRequest(getContext(), "", null);
            // Starts a register request with an empty argument and then opens the forgot-password
            // page, which returns no result here.
            startPage(getContext(), ActionCodes.PAGE_FORGET_PASS);
        } else if (viewId == loginView.getStatusId()) {
        	// The status control cancels the whole flow with code -106.
        	setActionResult(ActionResult.ACTION_CANCEL, -106);
            ((Activity)getContext()).finish();
        }
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back cancels with code -12 only while cancelable is true, and then returns true so the
        // key counts as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
        	setActionResult(ActionResult.ACTION_CANCEL, -12);
            ((Activity)getContext()).finish();
            result = true;
        }
        return result;
    }

    
}
