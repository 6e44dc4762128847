/*
 * Runs a prepaid-card payment on a blank, translucent full-screen layer with no title bar and no
 * form of its own. The constructor reads the CardBuyInfo from the request extras and posts message
 * 10000 to ViewPayForCardHandler. The static helpers let that handler and the worker threads show
 * a progress dialog and start CardPayThread, start CardQueryThread, check card number lengths, and
 * finish with a result. The view takes no input, and every key is left to default handling.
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
import com.evteria.sdk.entry.CardBuyInfo;
import com.evteria.sdk.entry.Carrier;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;

public class ViewPayForCard extends BaseActionLayout {
    boolean ready = true;

    CardBuyInfo cardBuyInfo;

    ProgressDialog progressDialog;

    Handler handler = new ViewPayForCardHandler(this);

    public ViewPayForCard(Context context, Intent intent) {
        super(context, intent);
        ActionTransfor.DataAction actionRequest = this.getActionRequest();
        if(actionRequest != null) {
            Bundle bundle = actionRequest.extras;
            // The class loader is set before getParcelable so the bundle can unparcel the SDK's
            // own Parcelable classes. Without an action request, cardBuyInfo stays null.
            bundle.setClassLoader(WaBuyInfoOnline.class.getClassLoader());
            this.cardBuyInfo = bundle.getParcelable("CardInfo");
        }
        handler.sendEmptyMessage(10000);
    }

    static void showProgressAndSubmit(ViewPayForCard card) {
        // The dialog is created only once, but a new CardPayThread starts on every call.
        if (card.progressDialog == null) {
            String message = ResourceManager.getInstance().getString(-1821407246);
            card.progressDialog = ProgressDialog.show(card.getContext(), null, message);
            card.progressDialog.setCancelable(false);
        }
        new CardPayThread(card).start();
    }

    static void finishWithResult(ViewPayForCard card, ActionResult result, int code) {
        try {
            // Dismiss errors are printed and ignored, so the result is still recorded and the
            // Activity still finishes.
            if (card.progressDialog != null && card.progressDialog.isShowing()) {
                card.progressDialog.dismiss();
                card.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        card.setActionResult(result, code);
        ((Activity) card.getContext()).finish();
    }

    static void startQueryThread(ViewPayForCard card, String chargeId) {
        new CardQueryThread(card, chargeId).start();
    }

    // Checks the card number and password lengths expected for each operator.
    static boolean isCardValid(ViewPayForCard card, Carrier operator, String cardNumber, String cardPassword) {
        // Worked cases for number and password lengths: CMCC accepts 17 and 18, 16 and 17, 16 and
        // 21, or 10 and 8; UNICOM accepts only 15 and 19; TELECOM accepts only 19 and 18. A CMCC
        // number of 10 or more digits with any other length falls through the later checks to
        // false, as does any other operator. Both strings must be non-null, because length is read
        // on each.
        boolean valid = true;
        int numberLength = cardNumber.length();
        int passwordLength = cardPassword.length();
        if (operator == Carrier.CMCC) {
            if (numberLength < 10) {
                return false;
            }
            if (numberLength == 17) {
                if (passwordLength == 18) {
                    return valid;
                }
                return false;
            }
            if (numberLength == 16) {
                if (passwordLength != 17 && passwordLength != 21) {
                    valid = false;
                }
                return valid;
            }
            if (numberLength == 10) {
                if (passwordLength != 8) {
                    valid = false;
                }
                return valid;
            }
        }
        if (operator == Carrier.UNICOM) {
            if (numberLength == 15 && passwordLength == 19) {
                return valid;
            }
            return false;
        }
        if (operator == Carrier.TELECOM) {
            if (numberLength == 19 && passwordLength == 18) {
                return valid;
            }
            return false;
        }
        return false;
    }

    @Override
    protected final void initView() {
        // This screen has no title bar.
        this.titleLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected final RelativeLayout.LayoutParams createContentLayoutParams() {
        // A 0x50 alpha over black dims whatever lies behind this screen instead of covering it.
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
        return layout;
    }

    @Override
    protected final void onResume() {
    }

    @Override
    protected final void onDestroy() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Returns false for every key, back included, so no key is consumed here.
        return false;
    }



}
