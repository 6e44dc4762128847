/*
 * Shows a centred payment confirmation dialog on a dimmed full-screen layer, filled from the
 * request extras with the app icon, coin name, amount and balance. The needAuth flag, read from
 * the extras, decides what the dialog button does. With it set, the password input is shown and a
 * click posts 20000 to ViewPayInputPassHandler, while submitPassword disables the button and
 * starts AuthThread. Without it, a click records ACTION_OK with 0 and finishes at once. The static
 * helpers let the handler and thread fill the view and record results.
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
import com.evteria.sdk.component.PaymentView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

public class ViewPayInputPass extends BaseActionLayout implements View.OnClickListener {
    Handler handler = new ViewPayInputPassHandler(this);
    Bundle dataBundle;
    /**
     * Read during field initialisation, after the superclass constructor has returned, so the
     * constructor body can copy its extras.
     */
    private ActionTransfor.DataAction dataAction = this.getActionRequest();
    PaymentView passwordView;
    boolean needAuth;

    public ViewPayInputPass(Context context, Intent intent) {
        super(context, intent);
        if(dataAction != null) {
            this.dataBundle = this.dataAction.extras;
        }
        // Posted last, after dataBundle is assigned, so the handler sees the bundle when it
        // processes the message.
        handler.sendEmptyMessage(10000);
    }

    // Shows the app icon and the payment details passed in the request.
    static void initData(ViewPayInputPass page) {
        try {
            PackageManager packageManager = page.getContext().getPackageManager();
            // If the package lookup fails, only the icon is skipped, and the details below are still
            // filled in.
            Drawable drawable = packageManager.getPackageInfo(page.getContext().getPackageName(), PackageManager.GET_SIGNATURES).applicationInfo
                    .loadIcon(packageManager);
            page.passwordView.setIcon(drawable);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (page.dataBundle != null) {
            // Missing keys fall back to Bundle defaults of false, null, 0 and 0.0, so a bundle
            // without them hides the input and passes a null title, 0 and 0.0. For example, mili
            // 600 and userBanlance 12.5 are shown as 600 and 12.5.
            page.needAuth = page.dataBundle.getBoolean("NeedAuth");
            String coinName = page.dataBundle.getString("CoinName");
            int mili = page.dataBundle.getInt("mili");
            double balance = page.dataBundle.getDouble("userBanlance");
            if (page.needAuth) {
                page.passwordView.setInputVisible(true);
            } else {
                page.passwordView.setInputVisible(false);
            }
            page.passwordView.setTitle(coinName);
            page.passwordView.setSubtitle(String.valueOf(mili));
            page.passwordView.setMessage(String.valueOf(balance));
            OrderCache.getCurrent();
        }
    }

    static void setFailResult(ViewPayInputPass page, ActionResult result, int code) {
        // The code argument is not used here; the result is recorded with -18003, just as
        // setSuccessResult always records 0.
        page.setActionResult(result, -18003);
    }

    static void submitPassword(ViewPayInputPass page) {
        // The button is disabled before AuthThread starts, so a second tap cannot start a second
        // check.
        page.passwordView.setButtonEnabled(false);
        new AuthThread(page).start();
    }

    static void setSuccessResult(ViewPayInputPass page, ActionResult result, int code) {
        page.setActionResult(result, 0);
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
        // The same 0x50 black overlay as the card screen, filling the whole area behind the
        // dialog.
        this.contentLayout.setBackgroundColor(0x50000000);
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected final View createContentView() {
        if(SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity)this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        RelativeLayout layout = new RelativeLayout(this.getContext());
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        passwordView = new PaymentView(this.getContext(), this);
        // The dialog is a fixed 460 by 425 design units, centred in the dimmed layer.
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(designToPx(460), designToPx(425));
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(passwordView, dialogParams);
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
        // Only the dialog button is handled, and needAuth decides between starting authorisation
        // and succeeding straight away.
        if(v.getId() == this.passwordView.getButtonId()) {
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
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back records ACTION_CANCEL with -12 before finishing; other keys are not consumed.
            this.setActionResult(ActionResult.ACTION_CANCEL, -12);
            ((Activity)this.getContext()).finish();
            return true;
        } else {
            return false;
        }
    }
}
