/*
 * Shows a centered payment panel over a dimmed backdrop with the app icon, coin name, price and
 * balance from the request extras, plus an optional password input. The constructor keeps the
 * request extras and queues message 10000 on its handler. loadPayInfo fills the panel and sets
 * needAuth, and needAuth decides whether the panel's button queues message 20000 or finishes at
 * once with ACTION_OK. checkPassword disables the button and hands the panel and handler to an
 * AuthThread. The back key cancels with code -12.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

/**
 * 支付密码输入界面
 */
public class ViewPayInputPassProps extends BaseActionLayout implements View.OnClickListener {

	/**
	 * Receives the queued steps 10000 and 20000, and is also passed to AuthThread so the thread
	 * can report back through it.
	 */
	Handler handler;
	/**
	 * Extras of the incoming action request; stays null without a request, and then loadPayInfo
	 * leaves the title, subtitle, message and input visibility as they are.
	 */
	Bundle extras;
	private ActionTransfor.DataAction dataAction;

	com.evteria.sdk.component.PaymentView passInputView;
    
    /**
     * Stays false until loadPayInfo reads "NeedAuth"; Bundle.getBoolean also gives false when the
     * key is missing, so a tap before that finishes the page with ACTION_OK.
     */
    boolean needAuth;
    
	public ViewPayInputPassProps(Context context, Intent intent) {
		super(context, intent);
		
        handler = new ViewPayInputPassPropsHandler(this);
		dataAction = getActionRequest();
		if (null != dataAction) {
			extras = dataAction.extras;
		}
		
		// Queues step 10000 on the handler instead of doing the work inside the constructor.
		handler.sendEmptyMessage(10000);
	}

	// 读取应用图标与支付信息并填充界面
	void loadPayInfo() {
		try {
			// The icon comes from this app's own package info; a NameNotFoundException is only
			// logged, the icon is not set, and the extras are still read below.
			PackageManager packageManager = getContext().getPackageManager();
			Drawable icon = packageManager.getPackageInfo(getContext().getPackageName(), PackageManager.GET_SIGNATURES).applicationInfo
					.loadIcon(packageManager);
			passInputView.setIcon(icon);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (extras != null) {
			needAuth = extras.getBoolean("NeedAuth");
			String coinName = extras.getString("CoinName");
			// A missing "mili" or "userBanlance" reads as 0.0 through Bundle.getDouble and shows
			// as "0.0"; a price of 6.5 becomes the subtitle "6.5".
			double price = extras.getDouble("mili");
			double balance = extras.getDouble("userBanlance");
			if (needAuth) {
				passInputView.setInputVisible(true);
			} else {
				passInputView.setInputVisible(false);
			}
			passInputView.setTitle(coinName);
			passInputView.setSubtitle(String.valueOf(price));
			passInputView.setMessage(String.valueOf(balance));
			OrderCache.getCurrent();
		}
	}

	void checkPassword() {
		// The button is disabled before the thread starts, so while the first AuthThread runs a
		// further tap cannot start a second one.
		passInputView.setButtonEnabled(false);
		new AuthThread(passInputView, handler).start();
	}
	
    @Override
    protected final void initView() {
        this.titleLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected final RelativeLayout.LayoutParams createContentLayoutParams() {
        // 0x50000000 is black at alpha 0x50 (80 of 255), which dims whatever lies behind the
        // panel.
        contentLayout.setBackgroundColor(0x50000000);
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected final View createContentView() {
    	
    	if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        RelativeLayout root = new RelativeLayout(getContext());
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        
        passInputView = new com.evteria.sdk.component.PaymentView(getContext(), this);
        
        // The panel is 460 by 425 design units, converted to pixels by designToPx, and centered in
        // the full-screen root.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(designToPx(460), designToPx(425));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(passInputView, params);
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
    	
    	if (view.getId() == passInputView.getButtonId()) {
    		
    		// With authentication the password step goes through handler message 20000; otherwise
    		// the click itself confirms the purchase with ACTION_OK and code 0.
    		if (needAuth) {
    			handler.sendEmptyMessage(20000);
    		} else {
    			setActionResult(ActionResult.ACTION_OK, 0);
                ((Activity)getContext()).finish();
    		}
    	}
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back sets ACTION_CANCEL with code -12 before finishing, and returning true tells the
        // caller the key was consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	setActionResult(ActionResult.ACTION_CANCEL, -12);
            ((Activity)getContext()).finish();
            result = true;
        }
        return result;
    }

}
