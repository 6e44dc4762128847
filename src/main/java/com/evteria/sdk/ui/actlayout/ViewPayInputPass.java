package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.PaymentView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

/**
 * Payment confirmation dialog. When authorisation is required, a password is verified on a worker
 * thread; otherwise confirming succeeds at once.
 */
public class ViewPayInputPass extends BaseActionLayout implements View.OnClickListener {
    Handler handler = new ViewPayInputPassHandler(this);
    Bundle dataBundle;
    /**
     * Runs after the super constructor, so the action request is available. It may be null, and
     * dataBundle then stays null.
     */
    private ActionTransfor.DataAction dataAction = this.getActionRequest();
    PaymentView passwordView;
    boolean needAuth;

    public ViewPayInputPass(Context context, Intent intent) {
        super(context, intent);
        if(dataAction != null) {
            this.dataBundle = this.dataAction.extras;
        }
        handler.sendEmptyMessage(10000);
    }

    // Shows the app icon and the payment details passed in the request.
    static void initData(ViewPayInputPass pass) {
        try {
            PackageManager packageManager = pass.getContext().getPackageManager();
            // Flag 64 is PackageManager.GET_SIGNATURES. If the package lookup fails, only the icon
            // is skipped, and the details below are still filled in.
            Drawable drawable = packageManager.getPackageInfo(pass.getContext().getPackageName(), 64).applicationInfo
                    .loadIcon(packageManager);
            pass.passwordView.setIcon(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pass.dataBundle != null) {
            // Missing keys read as false, null, 0 and 0.0. A missing "NeedAuth" therefore confirms
            // without a password.
            pass.needAuth = pass.dataBundle.getBoolean("NeedAuth");
            String coinName = pass.dataBundle.getString("CoinName");
            int mili = pass.dataBundle.getInt("mili");
            double balance = pass.dataBundle.getDouble("userBanlance");
            if (pass.needAuth) {
                pass.passwordView.setInputVisible(true);
            } else {
                pass.passwordView.setInputVisible(false);
            }
            pass.passwordView.setTitle(coinName);
            pass.passwordView.setSubtitle(String.valueOf(mili));
            // String.valueOf on a double always shows a decimal part, so a balance of 10 displays
            // as "10.0".
            pass.passwordView.setMessage(String.valueOf(balance));
            OrderCache.getCurrent();
        }
    }

    static void setFailResult(ViewPayInputPass pass, ActionResult result, int code) {
        // -18003 is always recorded, whatever code is passed in.
        pass.setActionResult(result, -18003);
    }

    static void submitPassword(ViewPayInputPass pass) {
        // The button is disabled before the thread starts so repeated taps cannot start another
        // verification.
        pass.passwordView.setButtonEnabled(false);
        new AuthThread(pass).start();
    }

    static void setSuccessResult(ViewPayInputPass pass, ActionResult result, int code) {
        // 0 is always recorded, whatever code is passed in.
        pass.setActionResult(result, 0);
    }

    @Override
    protected final void initView() {
        this.titleLayout.setVisibility(8);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected final RelativeLayout.LayoutParams createContentLayoutParams() {
        this.contentLayout.setBackgroundColor(1342177280);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        return layoutParams;
    }

    @Override
    protected final View createContentView() {
        if(SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity)this.getContext()).setRequestedOrientation(0);
        }

        RelativeLayout layout = new RelativeLayout(this.getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layout.setLayoutParams(layoutParams);
        passwordView = new PaymentView(this.getContext(), this);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(designToPx(460), designToPx(425));
        layoutParams1.addRule(13);
        layout.addView(passwordView, layoutParams1);
        return layout;
    }

    @Override
    protected final void onResume() {
    }

    @Override
    protected final void onDestroy() {
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == this.passwordView.getButtonId()) {
            // Password entry sends message 20000. Otherwise the payment is confirmed with code 0
            // and the screen closes.
            if(this.needAuth) {
                handler.sendEmptyMessage(20000);
            } else {
                this.setActionResult(ActionResult.ACTION_OK, 0);
                ((Activity)this.getContext()).finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == 4) {
            // Back cancels the payment with code -12 before closing.
            this.setActionResult(ActionResult.ACTION_CANCEL, -12);
            ((Activity)this.getContext()).finish();
            return true;
        } else {
            return false;
        }
    }
}
