/*
 * Builds a recharge screen where the user picks a preset amount or types one. It then hands the
 * payment to background threads and a Handler, and passes the outcome back to the calling
 * Activity. The static helpers take the layout as a parameter so that AliHandler and the worker
 * threads can drive it: they show or dismiss the progress dialog, start the query and charge
 * threads, launch SecurePayer or a WaActivity web page, and finish with a result. A web payment
 * returns through handleActivityResult under request code 2, which opens a pay-result WaActivity
 * under request code 1; a RESULT_OK from that page is passed straight on. The progressDialog and
 * amounts fields are shared across these paths.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.AlipayChecker;
import com.evteria.game.sdk.EncryptedStore;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.game.sdk.SecurePayer;
import com.evteria.sdk.component.AmountSelectCallback;
import com.evteria.sdk.component.OperatorSelectView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.protocol.Credentials;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;
import com.evteria.sdk.ui.WaActivity;

import java.util.ArrayList;

public class ViewPayForAli extends BaseActionLayout implements View.OnClickListener, AmountSelectCallback {
    /**
     * Request code for the web payment launched by openWebPay. handleActivityResult treats 2 as
     * that payment's return and 1 as the return of the pay-result page it opens next.
     */
    int requestCode = 2;
    private TitleBarView titleBar;
    /**
     * Boxed Integer amounts shown by amountPicker, in preset order. onAmountSelected reads from it
     * by index and onDestroy clears it.
     */
    ArrayList amounts;
    Integer[] presetAmounts = {
            10, 20, 30, 50, 100, 200, 300, 500
    };
    OperatorSelectView amountPicker;
    ProgressDialog progressDialog;
    EditText amountInput;
    private LinearLayout formLayout;
    private TouchFeedbackButton payButton;
    /**
     * -1 means no preset is selected.
     */
    private int selectedIndex = -1;
    String pageName;
    Credentials protocolRequest;

    /**
     * Created during field initialisation, before the constructor body posts message 10000 to it.
     * The static helpers post other codes to the same handler.
     */
    Handler handler = new AliHandler(this);
    private EncryptedStore store = EncryptedStore
            .getInstance();
    /**
     * Field initialisers run after the superclass constructor returns, so the intent is read here
     * once. loadAmounts and onResume call equals on this value, so the intent is expected to carry
     * a fromPage extra.
     */
    String fromPage = getIntent().getStringExtra("fromPage");

    public ViewPayForAli(Context context, Intent intent) {
        super(context, intent);
        handler.sendEmptyMessage(10000);
    }

    // Fills the amount list from the presets; the last preset is left out for "aliapk".
    static void loadAmounts(ViewPayForAli ali) {
        ArrayList list;
        // With the eight presets, any other page gets all eight amounts, 10 through 500, while
        // aliapk gets the first seven, 10 through 300. An empty preset array leaves the list null.
        if (ali.presetAmounts.length > 0) {
            int length = ali.presetAmounts.length;
            if (ali.fromPage.equals("aliapk")) {
                length = ali.presetAmounts.length - 1;
            }
            list = new ArrayList<>(length);
            for (int index = 0; index < length; index++) {
                list.add(ali.presetAmounts[index]);
            }
        } else {
            list = null;
        }
        ali.amounts = list;
        // The picker receives this layout as its callback, so a tap on an amount comes back
        // through onAmountSelected.
        ali.amountPicker.setItems(ali.amounts, ali);
    }

    static void startAlipay(ViewPayForAli ali, String orderInfo) {
        try {
            // If pay returns false, 90004 is posted to the handler instead of finishing here. An
            // exception shows a toast and leaves the screen open with no message posted.
            if (!new SecurePayer().pay(orderInfo, ali.handler, 1, (Activity) ali.getContext())) {
                ali.handler.sendEmptyMessage(90004);
            }
        } catch (Exception e) {
            Toast.makeText(ali.getContext(), ResourceManager.getInstance().getString(-1433609350), Toast.LENGTH_SHORT).show();
        }
    }

    static void openWebPay(ViewPayForAli ali, String orderId, String url) {
        // Starts the web payment page under requestCode (2), passing the original action request
        // plus the order id and url. The page's result arrives in handleActivityResult.
        Intent intent = new Intent(ali.getContext(), WaActivity.class);
        intent.putExtra("action_request", ali.getActionRequest());
        intent.putExtra("resultOrderId", orderId);
        intent.putExtra("url", url);
        intent.putExtra("fromPage", "dazhong");
        intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.ACTION_ALI_WEB);
        startForResult(ali.getContext(), intent, ali.requestCode);
    }

    static void finishWithResult(ViewPayForAli ali, boolean refreshUi) {
        // The dialog is dismissed before the Activity is finished below, so it does not outlive
        // its window.
        ali.dismissProgress();
        Intent intent = new Intent();
        intent.putExtra("refui", refreshUi);
        if (!refreshUi) {
            ali.setActionResult(ActionResult.ACTION_FAIL, -18003);
        }
        // The result code is always RESULT_OK. The outcome travels in the "refui" extra, and
        // a failure is also recorded as ACTION_FAIL with -18003.
        setResultWithIntent(ali.getContext(), Activity.RESULT_OK, intent);
        ((Activity) ali.getContext()).finish();
    }

    static void showProgress(ViewPayForAli ali) {
        // A dialog is created only when none is held, so repeated calls show a single dialog. The
        // user cannot cancel it, so it stays up until dismissProgress runs.
        if (ali.progressDialog == null) {
            String message = ResourceManager.getInstance().getString(-1821407246);
            ali.progressDialog = ProgressDialog.show(ali.getContext(), null, message);
            ali.progressDialog.setCancelable(false);
        }
    }

    static void startQueryThread(ViewPayForAli ali, String value) {
        new AliQueryThread(ali, value).start();
    }

    static void startSubmitThread(ViewPayForAli ali) {
        new AliPayChargeThread(ali).start();
    }

    final void dismissProgress() {
        try {
            // The null check lets this run when no dialog was ever shown. The field is cleared
            // only after a dismiss, which lets showProgress create a new dialog next time;
            // anything dismiss throws is printed and not rethrown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    static boolean checkAlipay(ViewPayForAli ali) {
        // Returns AlipayChecker's result directly.
        return new AlipayChecker(ali.getContext()).check();
    }

    @Override
    protected final void initView() {
        this.titleBar = new TitleBarView(this.getContext(), this);
        this.titleBar.setTitleStyle(2102234028, Color.BLACK);
        this.titleBar.setLeftButtonStyle(-966555247, -1575181264);
        this.titleBar.showBottomImage(true);
        this.titleLayout.setBackgroundColor(0xFFEDEDED);
        this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the pay-result page: its data becomes this Activity's result unchanged, and
        // the Activity finishes. Request 2 is the web payment: on RESULT_OK with data, the order
        // id and from extras go to a pay-result WaActivity with error false and the alipay charge
        // type, started under request 1. Any other combination, including a cancelled web payment,
        // is ignored and the screen stays open.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResultWithIntent(getContext(), Activity.RESULT_OK, data);
            ((Activity)getContext()).finish();
        } else if(requestCode == 2 && resultCode == Activity.RESULT_OK && data != null){
            Intent chargeIntent = new Intent(getContext(), WaActivity.class);
            chargeIntent.putExtra("action_request", this.getActionRequest());
            chargeIntent.putExtra("resultOrderId", data.getStringExtra("resultOrderId"));
            chargeIntent.putExtra("error", false);
            chargeIntent.putExtra("from", data.getStringExtra("from"));
            chargeIntent.putExtra("chargetype", String.valueOf(PayType.alipay));
            chargeIntent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.ACTION_PAY_RESULT);
            startForResult(getContext(), chargeIntent, 1);
        }

    }

    @Override
    protected final View createContentView() {
        // Landscape is locked only when the app is configured horizontal; otherwise the requested
        // orientation is left as it was.
        if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        ScrollView sv = new ScrollView(getContext());
        sv.setVerticalFadingEdgeEnabled(false);
        // The form gets a fixed height of screenHeight minus designToPx(76) instead of wrapping
        // its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.screenHeight - designToPx(76));
        formLayout = new LinearLayout(this.getContext());
        formLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        formLayout.setOrientation(LinearLayout.VERTICAL);
        sv.addView(formLayout, layoutParams);
        LinearLayout.LayoutParams amountPickerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        amountPickerParams.setMargins(0, 0, 0, designToPx(20));
        amountPicker = new OperatorSelectView(this.getContext(), this);
        amountPicker.hideButtonRow(false);
        formLayout.addView(amountPicker, amountPickerParams);
        RelativeLayout addAmountLayout = new RelativeLayout(this.getContext());
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.setMargins(designToPx(20), 0, designToPx(20), designToPx(8));
        formLayout.addView(addAmountLayout, relativeLayoutParams);
        StyledTextView amountLabel = new StyledTextView(this.getContext());
        amountLabel.setTextColor(Color.BLACK);
        amountLabel.setText(ResourceManager.getInstance().getString(-1433609351));
        RelativeLayout.LayoutParams amountLabelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addAmountLayout.addView(amountLabel, amountLabelParams);
        LinearLayout amountLayout = new LinearLayout(this.getContext());
        // View ids in this layout are hash codes, matching how onClick identifies the pay button.
        amountLayout.setId(amountLayout.hashCode());
        RelativeLayout.LayoutParams amountLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        amountLayoutParams.addRule(RelativeLayout.BELOW, amountLabel.hashCode());
        addAmountLayout.addView(amountLayout, amountLayoutParams);
        amountInput = new ViewIdEditText(this.getContext());
        amountInput.setTextColor(0xFF333333);
        amountInput.setHintTextColor(0xFFCCCCCC);
        amountInput.setEnabled(true);
        amountInput.setFocusable(true);
        amountInput.setTextSize(16.0F);
        amountInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));
        amountInput.setPadding(designToPx(20), 0, 0, 0);
        // A length limit of 5, plus a digits-only listener that allows no sign and no decimal
        // point, keeps typed amounts to whole numbers from 0 to 99999.
        amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        amountInput.setKeyListener(new DigitsKeyListener(false, false));
        LinearLayout.LayoutParams amountInputParams = new LinearLayout.LayoutParams(designToPx(250), designToPx(55));
        amountInputParams.rightMargin = BaseActionLayout.designToPx(8);
        amountLayout.addView(amountInput, amountInputParams);
        StyledTextView unitLabel = new StyledTextView(this.getContext());
        unitLabel.setTextColor(Color.BLACK);
        unitLabel.setText(ResourceManager.getInstance().getString(-1569336216));
        amountLayout.addView(unitLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        StyledTextView hintLabel = new StyledTextView(this.getContext());
        hintLabel.setTextSize(toSp(18));
        hintLabel.setGravity(Gravity.LEFT);
        hintLabel.setTextColor(0xFF3EAA09);
        hintLabel.setTextFromResource(1338272412);
        LinearLayout.LayoutParams hintLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintLabelParams.leftMargin = designToPx(18);
        hintLabelParams.bottomMargin = designToPx(40);
        formLayout.addView(hintLabel, hintLabelParams);
        // onClick recognises this button by comparing the clicked view's id with its hashCode, so
        // the button's id must equal its hashCode.
        payButton = new TouchFeedbackButton(this.getContext(), this);
        payButton.setTextFromResource(-490847380);
        LinearLayout.LayoutParams btnSubmitparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseActionLayout.designToPx(66));
        btnSubmitparams.setMargins(designToPx(20), 0, designToPx(20), designToPx(20));
        formLayout.addView(payButton, btnSubmitparams);
        StyledTextView noticeTv = new StyledTextView(this.getContext());
        noticeTv.setTextColor(0xFF7F7F7F);
        noticeTv.setTextSize(toSp(20));
        noticeTv.setText(ResourceManager.getInstance().getString(972005054));
        LinearLayout.LayoutParams noticeTvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        noticeTvParams.setMargins(designToPx(30), 0, designToPx(30), designToPx(25));
        formLayout.addView(noticeTv, noticeTvParams);
        // amounts stays null until loadAmounts assigns it, and loadAmounts passes the list to the
        // picker again when it runs.
        amountPicker.setItems(this.amounts, this);
        return sv;
    }

    @Override
    protected final void onResume() {
        String tipInfo = ResourceManager.getInstance().getString(1379531934);
        // The aliapk page shows its own hint text; every other page shows the default hint.
        if (this.fromPage.equals("aliapk")) {
            tipInfo = ResourceManager.getInstance().getString(-184182957);
        }
        this.amountInput.setHint(tipInfo);
    }

    @Override
    public final void onAmountSelected(int index) {
        this.selectedIndex = index;
        // Index 2 of the eight-preset list fills the input with 30, and index -1 writes the text
        // -1.
        int amountNumber = this.selectedIndex != -1?((Integer) amounts.get(this.selectedIndex)).intValue():-1;
        String amount = String.valueOf(amountNumber);
        this.amountInput.setText(amount);
    }

    @Override
    protected final void onDestroy() {
        // Releases the amount list; a later loadAmounts call builds a new one.
        if (amounts != null) {
            amounts.clear();
            amounts = null;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back arrow finishes without recording a result, and the pay button posts 20000 to
        // the handler. Any other StyledTextView clicked here is an amount option and is passed to
        // the picker.
        if(id == this.titleBar.getLeftButtonId()) {
            ((Activity)this.getContext()).finish();
        } else if(id == this.payButton.hashCode()) {
            handler.sendEmptyMessage(20000);
        } else if(v instanceof StyledTextView) {
            amountPicker.selectOperator((StyledTextView)v);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the Activity without setting a result, like the title bar's back arrow.
        // Other keys are not consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            ((Activity)getContext()).finish();
            return true;
        } else {
            return false;
        }
    }
}
