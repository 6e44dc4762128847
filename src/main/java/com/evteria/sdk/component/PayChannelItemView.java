/*
 * Builds one pay-channel row whose contents are filled in after construction. setIconResource sets
 * the left icon's drawable, setTexts sets the title and detail lines, and setSubtitleForState
 * picks one of two resource strings for the subtitle. All views are created once in the
 * constructor and kept in fields, so each setter changes only the view it touches.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

/**
 * One row: an icon on the left, a fixed image on the right, and between them a title with a
 * subtitle beside it and a detail line below. The PayType is only stored here for the caller.
 */
public class PayChannelItemView
    extends LinearLayout
{

    private ImageView icon;
    private StyledTextView detailText;
    private PayType item;
    private StyledTextView subtitleText;
    private StyledTextView titleText;

    public PayChannelItemView(Context context)
    {
        super(context);
        // Full parent width, with height set by the fixed-height row added below.
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout row = new RelativeLayout(getContext());
        // The row is 120 scaled pixels tall, and the 82-pixel icon is vertically centered in it.
        addView(row, new android.widget.LinearLayout.LayoutParams(-1, BaseActionLayout.toScaledPx(120)));
        icon = new ImageView(getContext());
        // The id is the icon's hashCode, so the text column's RIGHT_OF rule, which passes that
        // same number, can find it.
        icon.setId(icon.hashCode());
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.toScaledPx(82), BaseActionLayout.toScaledPx(82));
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutparams.leftMargin = BaseActionLayout.designToPx(30);
        row.addView(icon, layoutparams);
        ImageView rightImage = new ImageView(getContext());
        // Given a hashCode id for the same reason, so the text column's LEFT_OF rule can refer to
        // it.
        rightImage.setId(rightImage.hashCode());
        rightImage.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1478368501));

        // Wrap-content size, so the image takes its size from the drawable set above.
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutparams.rightMargin = BaseActionLayout.designToPx(30);
        row.addView(rightImage, layoutparams);
        LinearLayout textColumn = new LinearLayout(getContext());
        textColumn.setOrientation(LinearLayout.VERTICAL);
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        // RIGHT_OF the icon and LEFT_OF the right image, so the MATCH_PARENT width is trimmed to
        // the space between them.
        layoutparams.addRule(RelativeLayout.RIGHT_OF, icon.hashCode());
        layoutparams.addRule(RelativeLayout.LEFT_OF, rightImage.hashCode());
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Leaves a 15 design-pixel gap between the icon and the text.
        layoutparams.leftMargin = BaseActionLayout.designToPx(15);
        row.addView(textColumn, layoutparams);
        LinearLayout titleRow = new LinearLayout(getContext());
        android.widget.LinearLayout.LayoutParams lineParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        lineParams.bottomMargin = BaseActionLayout.designToPx(0);
        textColumn.addView(titleRow, lineParams);
        titleText = new StyledTextView(getContext());
        titleText.setTextColor(-13684945);
        titleText.setTextSize(15F);
        titleRow.addView(titleText, new android.widget.LinearLayout.LayoutParams(-2, -2));
        subtitleText = new StyledTextView(getContext());
        subtitleText.setTextColor(-3355444);
        subtitleText.setTextSize(14F);
        lineParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        // The subtitle sits 5 design pixels after the title, on the same line.
        lineParams.leftMargin = BaseActionLayout.designToPx(5);
        titleRow.addView(subtitleText, lineParams);
        detailText = new StyledTextView(getContext());
        detailText.setTextColor(-8421505);
        detailText.setTextSize(12F);
        // Added to the vertical column after the title row, so the detail line shows below it.
        textColumn.addView(detailText, new android.widget.LinearLayout.LayoutParams(-2, -2));
    }

    /**
     * Null until setItem has been called.
     */
    public final PayType getItem()
    {
        return item;
    }

    public final void setIconResource(int drawableId)
    {
        // Set as the background, so the drawable is stretched to the icon's fixed 82-pixel square.
        // A later call replaces it.
        icon.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(drawableId));
    }

    public final void setItem(PayType payType)
    {
        item = payType;
    }

    /**
     * true shows the first resource string and false the second. The string is fetched from
     * ResourceManager on every call.
     */
    public final void setSubtitleForState(boolean flag)
    {
        ResourceManager resourcemanager = ResourceManager.getInstance();
        String subtitle = resourcemanager.getString(-1312206951);
        if (!flag)
            subtitle = resourcemanager.getString(-1981992241);
        subtitleText.setText(subtitle);
    }

    /**
     * A null argument leaves that line's earlier text in place, so a caller can update one line
     * alone. An empty string clears it.
     */
    public final void setTexts(String title, String detail)
    {
        if (title != null)
            titleText.setText(title);
        if (detail != null)
            detailText.setText(detail);
    }
}
