/*
 * Builds a full-size card over a background drawable, stacked inside one RelativeLayout: a header
 * pushed down from the top, a second text line below it, and a full-width action button lower
 * still. In the header the headline is centered and an icon is placed beside it. The listener
 * passed to the constructor goes to the action button, and getActionButtonId gives that button's
 * id so a click can be matched to it.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;

public class PromoCardView
    extends LinearLayout
{

    private android.view.View.OnClickListener clickListener;
    private TouchFeedbackButton actionButton;

    public PromoCardView(Context context, android.view.View.OnClickListener listener)
    {
        super(context);
        // Stored before the button is created at the end of the constructor, which passes this
        // listener in.
        clickListener = listener;
        setOrientation(VERTICAL);

        setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1894504709));
        // -1 by -1 is MATCH_PARENT both ways, so the card fills its parent. The inner
        // RelativeLayout does the same.
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
        RelativeLayout rootLayout = new RelativeLayout(getContext());
        addView(rootLayout, new android.widget.LinearLayout.LayoutParams(-1, -1));
        RelativeLayout header = new RelativeLayout(getContext());
        // The header's id is its hashCode, which the BELOW rule for the second line reads back
        // through getId.
        header.setId(header.hashCode());
        android.widget.RelativeLayout.LayoutParams headerParams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        // Places the header 150 scaled pixels below the top of the card.
        headerParams.topMargin = BaseActionLayout.toScaledPx(150);
        rootLayout.addView(header, headerParams);
        StyledTextView headline = new StyledTextView(getContext());
        headline.setTextSize(25F);
        headline.setTextColor(-12670455);
        headline.setTextFromResource(1719299611);
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        // Centered within the header.
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        header.addView(headline, layoutparams);
        ImageView icon = new ImageView(getContext());
        icon.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-531007507));
        // A fixed 62-by-62 scaled-pixel icon, centered vertically in the header.
        layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.toScaledPx(62), BaseActionLayout.toScaledPx(62));
        layoutparams.addRule(RelativeLayout.LEFT_OF, headline.getId());
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutparams.rightMargin = BaseActionLayout.designToPx(10);
        header.addView(icon, layoutparams);
        StyledTextView secondLine = new StyledTextView(getContext());
        secondLine.setTextSize(18F);
        secondLine.setTextColor(-13421773);
        secondLine.setTextFromResource(1719299612);
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        layoutparams.addRule(RelativeLayout.BELOW, header.getId());
        layoutparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Leaves a 45 design-pixel gap under the header, with the line centered across the card.
        layoutparams.topMargin = BaseActionLayout.designToPx(45);
        rootLayout.addView(secondLine, layoutparams);
        actionButton = new TouchFeedbackButton(getContext(), clickListener);
        actionButton.setTextColor(-1);
        actionButton.setTextFromResource(1719299608);
        actionButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(2108201599, 88516552));
        // The button is 100 scaled pixels tall and as wide as the card, less 20 design pixels on
        // each side.
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, BaseActionLayout.toScaledPx(100));
        layoutparams.addRule(RelativeLayout.BELOW, secondLine.hashCode());
        layoutparams.setMargins(BaseActionLayout.designToPx(20), BaseActionLayout.toScaledPx(150), BaseActionLayout.designToPx(20), BaseActionLayout.designToPx(20));
        rootLayout.addView(actionButton, layoutparams);
    }

    /**
     * Returns whatever id the TouchFeedbackButton holds.
     */
    public final int getActionButtonId()
    {
        return actionButton.getId();
    }
}
