/*
 * Shows a static, portrait-only information page: a title bar with a back arrow above a background
 * panel holding three text labels. When an OrderCache is current, the last label is filled from an
 * HTML format string with the cached account name. There is no handler or thread, and both the
 * back arrow and the back key just finish the Activity without setting a result.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

public class ViewPayForComputer extends BaseActionLayout implements View.OnClickListener {

    private TitleBarView titleBar;

    public ViewPayForComputer(Context context, Intent intent) {
        super(context, intent);
    }

    /**
     * A textRes of 0 leaves the label without text, and a textSize of 0 or less keeps the default
     * size, so a caller can skip either setting.
     */
    private StyledTextView createLabel(int textColor, int textSize, int textRes) {
        StyledTextView textView = new StyledTextView(this.getContext());
        textView.setTextColor(textColor);
        if(textRes != 0) {
            textView.setText(ResourceManager.getInstance().getString(textRes));
        }
        if(textSize > 0) {
            textView.setTextSize(textSize);
        }
        return textView;
    }

    @Override
    protected final void initView() {
        this.titleBar = new TitleBarView(this.getContext(), this);
        this.titleBar.setTitleStyle(-624092349, Color.BLACK);
        this.titleBar.setLeftButtonStyle(-966555247, -1575181264);
        this.titleBar.showBottomImage(true);
        this.titleLayout.setBackgroundColor(0xFFEDEDED);
        this.titleLayout.addView(this.titleBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected final View createContentView() {
        ((Activity)this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RelativeLayout layout = new RelativeLayout(this.getContext());
        LinearLayout bgLayout = new LinearLayout(this.getContext());
        bgLayout.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1256260558));
        bgLayout.setOrientation(LinearLayout.VERTICAL);
        bgLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel is a fixed 388 by 347 design units, centred horizontally 90 units from the
        // top, with the labels stacked vertically inside it.
        RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(BaseActionLayout.designToPx(388), BaseActionLayout.designToPx(347));
        bgLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bgLayoutParams.topMargin = BaseActionLayout.designToPx(90);
        layout.addView(bgLayout, bgLayoutParams);
        StyledTextView payWay = createLabel(0xFF7F7F7F, 18, -1922441428);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = BaseActionLayout.designToPx(60);
        bgLayout.addView(payWay, layoutParams);
        StyledTextView orderNumberText = createLabel(0xFF3EAA09, 20, 533818799);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = BaseActionLayout.designToPx(8);
        bgLayout.addView(orderNumberText, layoutParams);
        StyledTextView promptText = createLabel(0xFF7F7F7F, 18, -1);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = BaseActionLayout.designToPx(40);
        bgLayout.addView(promptText, layoutParams);
        // Without a current OrderCache, the prompt keeps the text createLabel gave it. Otherwise
        // the account name is formatted into the resource string and parsed with Html.fromHtml, so
        // any markup in that string is rendered.
        final OrderCache orderCache = OrderCache.getCurrent();
        if(orderCache != null) {
            promptText.setText(Html.fromHtml(String.format(ResourceManager.getInstance().getString(-630567866), orderCache.getAccountName())));
        }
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
        int id = v.getId();
        // Only the title bar's back arrow is handled; all other clicks do nothing.
        if(id == this.titleBar.getLeftButtonId()) {
            ((Activity)this.getContext()).finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            ((Activity)getContext()).finish();
            return true;
        } else {
            return false;
        }
    }
}
