/*
 * Shows a read-only result card for a newly registered account, read from the "account" string
 * array extra, centered over a translucent backdrop. The confirm button returns that same array to
 * the caller with RESULT_OK and finishes; the settings button opens the account settings page
 * under request code 5. An OK result with data from that page is forwarded upward before this page
 * finishes as well.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.ResultCard;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;

public class ViewRegistResult extends BaseActionLayout implements
        View.OnClickListener {

    private ResultCard resultCard;

    public ViewRegistResult(Context context, final Intent actionIntent) {
        super(context, actionIntent);
    }

    @Override
    protected final void initView() {

        titleLayout.setVisibility(GONE);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Only the settings page uses request code 5; cancelled or data-less results leave this
        // page open.
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResultWithIntent(getContext(), resultCode, data);
                ((Activity) getContext()).finish();
            }
        }
    }

    @Override
    protected final RelativeLayout.LayoutParams createContentLayoutParams() {
        contentLayout.setBackgroundColor(0x50000000);
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected final View createContentView() {
        // Landscape is forced only for horizontal apps; the card uses the same 690 by 670 scaled
        // size as the registration page.
        if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        RelativeLayout outerView = new RelativeLayout(getContext());

        // The card gets this page as its click listener, and onClick matches its confirm and
        // setting button ids.
        resultCard = new ResultCard(getContext(), this);

        RelativeLayout.LayoutParams vLayoutParams = new RelativeLayout.LayoutParams(
                toScaledPx(690), toScaledPx(670));
        vLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        outerView.addView(resultCard, vLayoutParams);

        // The extra must hold at least two entries, and the first two are shown; a missing array
        // or a shorter one throws here.
        String[] accountInfo = this.getIntent().getStringArrayExtra("account");
        resultCard.setAccountInfo(accountInfo[0], accountInfo[1]);
        resultCard.setEditable(false);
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
        if (id == resultCard.getConfirmButtonId()) {
            String fromPage = getIntent().getStringExtra("from");
            if (!TextUtils.isEmpty(fromPage)
                    && fromPage.equals("phoneReg")) {
                SdkHelper.startRegisterRequest(getContext(), "", null);
            } else {
                SdkHelper.startRegisterRequest(getContext(), "", null);
            }

            // A new Intent carries only the account array back, not the request data this page was
            // opened with.
            Intent intent = new Intent();
            intent.putExtra("account", this.getIntent()
                    .getStringArrayExtra("account"));
            setResultWithIntent(getContext(), Activity.RESULT_OK, intent);
            ((Activity) getContext()).finish();
        } else if (id == resultCard.getSettingButtonId()) {
            SdkHelper.startRegisterRequest(getContext(), "", null);
            Intent intent = new Intent(getContext(), WaActivity.class);
            intent.putExtra(ActionCodes.EXTRA_ACTION,
                    ActionCodes.PAGE_ACCOUNT_SETTING);
            // Tags the settings page with from = "registResult" alongside the same account array.
            intent.putExtra("from", "registResult");
            intent.putExtra("account", this.getIntent()
                    .getStringArrayExtra("account"));
            startForResult(getContext(), intent, 5);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键不结束当前页面
        return false;
    }
}
