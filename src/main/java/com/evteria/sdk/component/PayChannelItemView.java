package com.evteria.sdk.component;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;

/**
 * One row: an avatar on the left, a fixed image on the right, and between them a title with a
 * subtitle beside it and a detail line below. The PayType is only stored here for the caller.
 */
public class PayChannelItemView
    extends LinearLayout
{

    private ImageView avatar;
    private StyledTextView detailText;
    private PayType item;
    private StyledTextView subtitleText;
    private StyledTextView titleText;

    public PayChannelItemView(Context context)
    {
        super(context);
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        // CENTER_VERTICAL.
        setGravity(16);
        RelativeLayout relativelayout = new RelativeLayout(getContext());
        // The row is 120 scaled pixels tall, and the 82-pixel avatar is vertically centered in it.
        addView(relativelayout, new android.widget.LinearLayout.LayoutParams(-1, BaseActionLayout.toScaledPx(120)));
        avatar = new ImageView(getContext());
        // Ids are set to each view's hashCode so the text column's RIGHT_OF and LEFT_OF rules can
        // refer to them.
        avatar.setId(avatar.hashCode());
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.toScaledPx(82), BaseActionLayout.toScaledPx(82));
        layoutparams.addRule(9);
        layoutparams.addRule(15);
        layoutparams.leftMargin = BaseActionLayout.designToPx(30);
        relativelayout.addView(avatar, layoutparams);
        ImageView imageview = new ImageView(getContext());
        imageview.setId(imageview.hashCode());
        imageview.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1478368501));

        layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        layoutparams.addRule(11);
        layoutparams.addRule(15);
        layoutparams.rightMargin = BaseActionLayout.designToPx(30);
        relativelayout.addView(imageview, layoutparams);
        LinearLayout textColumn = new LinearLayout(getContext());
        textColumn.setOrientation(1);
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        // RIGHT_OF the avatar and LEFT_OF the right image, so the MATCH_PARENT width is trimmed to
        // the space between them.
        layoutparams.addRule(1, avatar.hashCode());
        layoutparams.addRule(0, imageview.hashCode());
        layoutparams.addRule(15);
        layoutparams.leftMargin = BaseActionLayout.designToPx(15);
        relativelayout.addView(textColumn, layoutparams);
        LinearLayout titleRow = new LinearLayout(getContext());
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(-2, -2);
        layoutparams1.bottomMargin = BaseActionLayout.designToPx(0);
        textColumn.addView(titleRow, layoutparams1);
        titleText = new StyledTextView(getContext());
        titleText.setTextColor(-13684945);
        titleText.setTextSize(15F);
        titleRow.addView(titleText, new android.widget.LinearLayout.LayoutParams(-2, -2));
        subtitleText = new StyledTextView(getContext());
        subtitleText.setTextColor(-3355444);
        subtitleText.setTextSize(14F);
        layoutparams1 = new android.widget.LinearLayout.LayoutParams(-2, -2);
        layoutparams1.leftMargin = BaseActionLayout.designToPx(5);
        titleRow.addView(subtitleText, layoutparams1);
        detailText = new StyledTextView(getContext());
        detailText.setTextColor(-8421505);
        detailText.setTextSize(12F);
        textColumn.addView(detailText, new android.widget.LinearLayout.LayoutParams(-2, -2));
    }

    /**
     * Returns whatever setItem stored; null until then.
     */
    public final PayType getItem()
    {
        return item;
    }

    public final void setAvatarResource(int i)
    {
        avatar.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(i));
    }

    public final void setItem(PayType payitem)
    {
        item = payitem;
    }

    /**
     * true and false each select a different ResourceManager string for the subtitle.
     */
    public final void setSubtitleForState(boolean flag)
    {
        ResourceManager resourcemanager = ResourceManager.getInstance();
        String s = resourcemanager.getString(-1312206951);
        if (!flag)
            s = resourcemanager.getString(-1981992241);
        subtitleText.setText(s);
    }

    /**
     * A null argument leaves that line's current text unchanged, so either line can be updated on
     * its own.
     */
    public final void setTexts(String s, String s1)
    {
        if (s != null)
            titleText.setText(s);
        if (s1 != null)
            detailText.setText(s1);
    }
}
