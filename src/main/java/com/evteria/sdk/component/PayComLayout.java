/*
 * Builds a vertical stack with a result block (status, detail and countdown texts) above a pay
 * button and a close button. Both buttons share the one listener, and getPayButtonId and
 * getCloseButtonId give the ids that tell them apart. Each setter toggles the visibility, enabled
 * state or text of a single part, so a caller can combine them for each phase of the payment.
 * showTradeStatus colours the status text green on success, red on failure and dark grey for any
 * other status.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.protocol.TradeStatus;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.TouchFeedbackButton;

/**
 * The Alipay charge-status panel of ViewPayComForAli: status text and detail, countdown, a pay
 * (retry / refresh) button and a done (close) button.
 */
public class PayComLayout extends LinearLayout {
    private LinearLayout resultLayout;
    private StyledTextView statusView;
    private StyledTextView detailView;
    private StyledTextView countdownView;
    private TouchFeedbackButton payButton;
    private TouchFeedbackButton closeButton;

    public PayComLayout(Context context, View.OnClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        // Twenty design pixels: the result block gets it on all four sides, but each button only
        // on the left, right and bottom, so stacked views are not spaced twice.
        int margin = BaseActionLayout.designToPx(20);
        resultLayout = new LinearLayout(context);
        resultLayout.setOrientation(VERTICAL);
        statusView = new StyledTextView(context);
        statusView.setTextColor(0xff2f2f2f);
        resultLayout.addView(statusView);
        detailView = new StyledTextView(context);
        detailView.setTextColor(0xff2f2f2f);
        resultLayout.addView(detailView);
        countdownView = new StyledTextView(context);
        countdownView.setTextColor(0xff808080);
        resultLayout.addView(countdownView);
        LayoutParams params = new LayoutParams(-1, -2);
        params.setMargins(margin, margin, margin, margin);
        addView(resultLayout, params);
        // The same listener as the close button, so its handler must check which view was clicked.
        payButton = new TouchFeedbackButton(context, listener);
        payButton.setTextFromResource(1338272438);
        // Full width and 66 design pixels tall, and the close button uses the same size.
        params = new LayoutParams(-1, BaseActionLayout.designToPx(66));
        params.setMargins(margin, 0, margin, margin);
        addView(payButton, params);
        closeButton = new TouchFeedbackButton(context, listener);
        closeButton.setTextFromResource(-1378810209);
        params = new LayoutParams(-1, BaseActionLayout.designToPx(66));
        params.setMargins(margin, 0, margin, margin);
        addView(closeButton, params);
    }

    /**
     * GONE, not INVISIBLE, so the hidden block also gives up its space.
     */
    public final void setResultVisible(boolean visible) {
        resultLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setRetryVisible(boolean visible) {
        payButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Changes only whether the pay button responds, not whether it is shown.
     */
    public final void setRefreshEnabled(boolean enabled) {
        payButton.setEnabled(enabled);
    }

    public final void setDoneVisible(boolean visible) {
        closeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setCountdownVisible(boolean visible) {
        countdownView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setCountdownText(String text) {
        countdownView.setText(text);
    }

    /**
     * Compare this id with the clicked view's id in the shared listener.
     */
    public final int getPayButtonId() {
        return payButton.getId();
    }

    public final int getCloseButtonId() {
        return closeButton.getId();
    }

    /** detailText may be null, which hides the detail line. */
    public final void showTradeStatus(TradeStatus status, String statusText, String detailText) {
        // Any status other than success or failure keeps the default dark grey used in the
        // constructor.
        statusView.setTextColor(status == TradeStatus.TRADE_SUCCESS ? 0xff3f9f09 : status == TradeStatus.TRADE_FAIL ? 0xffd00000 : 0xff2f2f2f);
        statusView.setText(statusText);
        detailView.setText(detailText);
        // With a null detail the line is removed, so no empty gap is left under the status.
        detailView.setVisibility(detailText != null ? VISIBLE : GONE);
    }
}
