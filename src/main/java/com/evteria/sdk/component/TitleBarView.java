/*
 * Builds a title bar as wide as the screen, holding: a left button, hidden until
 * setLeftButtonStyle shows it; a right button, visible from the start; a title text; a leftIcon
 * image, hidden until clearTitle; and a bottom image, hidden until showBottomImage. The title and
 * leftIcon share the same RIGHT_OF position, so clearTitle shows the image where the text was.
 * Both buttons send clicks to the listener given to the constructor, and getLeftButtonId and
 * getRightButtonId return each button's hashCode.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;

public class TitleBarView
    extends RelativeLayout
{

    private TextView leftButton;
    private ImageView leftIcon;
    private TextView rightButton;
    private TextView titleText;
    private ImageView bottomImage;
    private android.view.View.OnClickListener clickListener;

    public TitleBarView(Context context, android.view.View.OnClickListener listener)
    {
        super(context);
        // Stored first, because both buttons are given this listener just below.
        clickListener = listener;
        // The width is the screen width from BaseActionLayout, and the height matches the parent.
        setLayoutParams(new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.getScreenWidth(), -1));
        leftButton = new StyledTextView(getContext());
        // Hidden at the start and shown only by setLeftButtonStyle.
        leftButton.setVisibility(View.GONE);
        leftButton.setOnClickListener(clickListener);
        // Both side buttons are 66 design pixels wide and as tall as the bar.
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.designToPx(66), -1);
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(leftButton, layoutparams);
        rightButton = new StyledTextView(getContext());
        rightButton.setOnClickListener(clickListener);
        layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.designToPx(66), -1);
        // Unlike the left button, it starts visible.
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(rightButton, layoutparams);
        titleText = new StyledTextView(getContext());
        // The 20 design-pixel left padding applies while the left button is hidden.
        // setLeftButtonStyle sets it to zero.
        titleText.setPadding(BaseActionLayout.designToPx(20), 0, 0, 0);
        titleText.setTextSize(BaseActionLayout.toSp(26));
        // This resource string is the default title until setTitle, setTitleStyle or clearTitle
        // changes it.
        titleText.setText(ResourceManager.getInstance().getString(-1833654514));

        titleText.setTextColor(-1);
        layoutparams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        layoutparams.addRule(RelativeLayout.RIGHT_OF, leftButton.hashCode());
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(titleText, layoutparams);
        leftIcon = new ImageView(getContext());
        // Stays hidden until clearTitle makes it visible.
        leftIcon.setVisibility(View.GONE);
        leftIcon.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1373434147));

        // A fixed 192-by-40 scaled-pixel image, drawn at the same spot as the title text.
        layoutparams = new android.widget.RelativeLayout.LayoutParams(BaseActionLayout.toScaledPx(192), BaseActionLayout.toScaledPx(40));
        layoutparams.addRule(RelativeLayout.RIGHT_OF, leftButton.hashCode());
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(leftIcon, layoutparams);
        bottomImage = new ImageView(getContext());
        // Stays hidden until showBottomImage makes it visible.
        bottomImage.setVisibility(View.GONE);
        bottomImage.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1331753731));

        layoutparams = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        // Spans the full width less the side margins.
        layoutparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The side margins are scaled through designToPx, while the top margin is a raw 10 pixels.
        layoutparams.setMargins(BaseActionLayout.designToPx(20), 10, BaseActionLayout.designToPx(20), 0);
        addView(bottomImage, layoutparams);
    }

    /**
     * Empties the title and shows leftIcon in its place.
     */
    public final void clearTitle()
    {
        titleText.setText("");
        leftIcon.setVisibility(View.VISIBLE);
    }

    /**
     * stringId is a ResourceManager string id.
     */
    public final void setTitle(int stringId)
    {
        titleText.setText(ResourceManager.getInstance().getString(stringId));
    }

    /**
     * Shows the left button with a pressed/normal state drawable built from the two resource ids
     * and drops the title's left padding. Nothing in this class hides that button again.
     */
    public final void setLeftButtonStyle(int normalId, int pressedId)
    {
        leftButton.setVisibility(View.VISIBLE);
        titleText.setPadding(0, 0, 0, 0);
        leftButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(normalId, pressedId));
    }

    /**
     * GONE, so the right button no longer takes space in the bar.
     */
    public final void hideRightButton(boolean flag)
    {
        rightButton.setVisibility(View.GONE);
    }

    /**
     * Returns the left button's hashCode. getRightButtonId does the same for the right button.
     */
    public final int getLeftButtonId()
    {
        return leftButton.hashCode();
    }

    public final int getRightButtonId()
    {
        return rightButton.hashCode();
    }

    /**
     * Builds a state drawable from the two resource ids. Each call replaces the previous
     * background.
     */
    public final void setRightButtonBackground(int normalId, int pressedId)
    {
        rightButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(normalId, pressedId));
    }

    /**
     * Makes the bottom image visible. Nothing in this class hides it again.
     */
    public final void showBottomImage(boolean flag)
    {
        bottomImage.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the title to stringId's string and the text color to the fixed 0xff000000.
     */
    public final void setTitleStyle(int stringId, int color)
    {
        titleText.setText(ResourceManager.getInstance().getString(stringId));
        titleText.setTextColor(0xff000000);
    }
}
