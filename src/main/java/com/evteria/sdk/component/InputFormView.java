/*
 * Builds a vertical form with three parts: a notice block holding a heading and a body text, a
 * fixed-height input row where a label sits over the left side of a text field, and a full-width
 * action button. The listener passed to the constructor goes only to that button. Callers read the
 * typed text through getInputText, and getActionButtonId gives the id a click can be matched
 * against. All sizes go through BaseActionLayout's scaling helpers.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;

public class InputFormView
    extends LinearLayout
{

    private ViewIdEditText inputField;
    private android.view.View.OnClickListener clickListener;
    private TouchFeedbackButton actionButton;

    public InputFormView(Context context, android.view.View.OnClickListener listener)
    {
        super(context);
        // Stored before the button is built at the end of the constructor, because the button is
        // created with this listener.
        clickListener = listener;
        setOrientation(LinearLayout.VERTICAL);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the form spans its parent's width and is
        // only as tall as its content.
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        LinearLayout noticeLayout = new LinearLayout(getContext());
        noticeLayout.setOrientation(LinearLayout.VERTICAL);

        noticeLayout.setBackgroundColor(-42);
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30), 0);
        addView(noticeLayout, layoutparams);
        StyledTextView heading = new StyledTextView(getContext());
        heading.setTextSize(20F);
        heading.setTextColor(-65536);
        heading.setTextFromResource(-2048693562);
        heading.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.topMargin = BaseActionLayout.toScaledPx(20);
        noticeLayout.addView(heading, layoutparams);
        StyledTextView body = new StyledTextView(getContext());
        body.setTextSize(16F);
        body.setTextColor(-13421773);
        body.setTextFromResource(-2048693561);

        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.topMargin = BaseActionLayout.toScaledPx(20);
        // setMargins replaces the topMargin set on the line above, so the body's top margin ends
        // at toScaledPx(15), not 20.
        layoutparams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(15), BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(20));
        noticeLayout.addView(body, layoutparams);
        RelativeLayout inputLayout = new RelativeLayout(getContext());
        // The input row has a fixed height of 85 scaled pixels. The field fills it, and the label
        // is centered vertically within it.
        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, BaseActionLayout.toScaledPx(85));
        layoutparams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30), 0);
        addView(inputLayout, layoutparams);
        inputField = new ViewIdEditText(getContext());
        inputField.setHintTextColor(-3355444);
        inputField.setTextColor(-13421773);
        inputField.setTextSize(16F);
        inputField.setHint(ResourceManager.getInstance().getString(-2048693559));

        inputField.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));

        // The 100 design-pixel left padding keeps typed text clear of the label, which is laid
        // over the field's left edge.
        inputField.setPadding(BaseActionLayout.designToPx(100), 0, 0, 0);
        inputLayout.addView(inputField, new android.widget.RelativeLayout.LayoutParams(-1, -1));
        StyledTextView inputLabel = new StyledTextView(getContext());
        inputLabel.setTextSize(16F);
        inputLabel.setTextFromResource(-2048693560);
        inputLabel.setTextColor(-13421773);
        android.widget.RelativeLayout.LayoutParams relativeparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        relativeparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        relativeparams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeparams.leftMargin = BaseActionLayout.toScaledPx(20);

        // Added after the field, so the label draws on top of it.
        inputLayout.addView(inputLabel, relativeparams);
        actionButton = new TouchFeedbackButton(getContext(), clickListener);
        actionButton.setTextColor(-1);
        actionButton.setTextFromResource(-2048693558);

        actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(2108201599, 88516552));

        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, BaseActionLayout.toScaledPx(98));
        layoutparams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(25));
        addView(actionButton, layoutparams);
    }

    /**
     * Returns whatever id the TouchFeedbackButton holds, so a caller can compare it with the view
     * a click reports.
     */
    public final int getActionButtonId()
    {
        return actionButton.getId();
    }

    /**
     * Returns the current text exactly as typed, with no trimming. A field nobody has typed in
     * gives its empty content, not the hint.
     */
    public final String getInputText()
    {
        return inputField.getText().toString();
    }

}
