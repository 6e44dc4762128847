/*
 * Shows a row of three operator buttons, a hidden error area, a hint line, and a container that
 * setItems fills with a grid of amount items. The constructor selects the CMCC button.
 * selectOperator moves the selection, and getSelectedOperator turns the selected button into
 * "CMCC", "UNICOM" or "TELECOM". Clicks on the operator buttons go to the listener given to the
 * constructor, and setOperatorEnabled can detach or reattach it for each button. The grid's cells
 * come from a MoneyTypeAdapter built from the list and callback passed to setItems.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import android.widget.GridView;
import com.evteria.g.sdk.ui.StyledTextView;

import java.util.ArrayList;

public class OperatorSelectView
    extends LinearLayout
{

    /**
     * withRightDrawable decides whether a right-hand drawable is shown. The bottom drawable changes
     * with the pressed, focused or selected state.
     */
    private static void styleOperatorButton(StyledTextView button, boolean withRightDrawable)
    {
        // Makes the text view take touches, so it can enter the pressed state that the bottom
        // drawable reacts to.
        button.setClickable(true);
        button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        button.setHeight(BaseActionLayout.designToPx(66));
        button.setGravity(Gravity.CENTER);
        // The button's current text color is read before being replaced, so it becomes one of the
        // two colors in the new list.
        button.setTextColor(ButtonStyleFactory.createTextColorList(-12670455, button.getTextColor()));
        Drawable rightDrawable;
        if (withRightDrawable)
            rightDrawable = ResourceManager.getInstance().getDrawable(79300149);
        else
            rightDrawable = null;
        Drawable normalDrawable = ResourceManager.getInstance().getDrawable(-1489557348);
        Drawable pressedDrawable = ResourceManager.getInstance().getDrawable(-1250755437);
        // A StateListDrawable uses the first entry whose states match. Pressed, focused and
        // selected all map to the same drawable.
        StateListDrawable stateDrawable = new StateListDrawable();
        stateDrawable.addState(new int[] {
            android.R.attr.state_pressed
        }, pressedDrawable);
        stateDrawable.addState(new int[] {
            android.R.attr.state_focused
        }, pressedDrawable);
        stateDrawable.addState(new int[] {
            android.R.attr.state_selected
        }, pressedDrawable);
        // The empty state set matches anything, so it has to be added last as the fallback, or it
        // would hide the three entries above.
        stateDrawable.addState(new int[0], normalDrawable);
        // Fills only the right and bottom slots. The bottom one is the state list, so the selected
        // operator shows pressedDrawable under its text.
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, stateDrawable);
    }

    public final String getSelectedOperator()
    {
        String operator;
        // Checked in this order, so if more than one button were selected, CMCC wins over UNICOM
        // and UNICOM over TELECOM. With none selected the result is null.
        if (cmccButton.isSelected())
            operator = "CMCC";
        else
        if (unicomButton.isSelected())
            operator = "UNICOM";
        else
        if (telecomButton.isSelected())
            operator = "TELECOM";
        else
            operator = null;
        return operator;
    }

    private LinearLayout buttonRow;
    private StyledTextView unicomButton;
    private StyledTextView cmccButton;
    private StyledTextView hintText;
    private LinearLayout itemContainer;
    private android.view.View.OnClickListener clickListener;
    private StyledTextView telecomButton;
    private RelativeLayout errorLayout;

    public OperatorSelectView(Context context, android.view.View.OnClickListener listener)
    {
        super(context);
        // Uses the object's hashCode as its view id. The row and the error layout below get their
        // ids the same way.
        setId(hashCode());
        clickListener = listener;
        setOrientation(LinearLayout.VERTICAL);

        buttonRow = new LinearLayout(getContext());
        buttonRow.setId(buttonRow.hashCode());
        StyledTextView button = new StyledTextView(getContext());
        button.setTextSize(BaseActionLayout.toSp(20));
        button.setTextFromResource(-1068855134);
        // Selected from the start, so getSelectedOperator returns "CMCC" before any call to
        // selectOperator.
        button.setSelected(true);
        button.setOnClickListener(clickListener);
        styleOperatorButton(button, true);
        cmccButton = button;
        // Width 0 with weight 1. The same params object is reused for all three buttons, so each
        // gets an equal third of the row.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0F);
        buttonRow.addView(cmccButton, layoutparams);
        button = new StyledTextView(getContext());
        button.setTextSize(BaseActionLayout.toSp(20));
        styleOperatorButton(button, true);
        button.setTextFromResource(-840542575);
        button.setOnClickListener(clickListener);
        unicomButton = button;
        buttonRow.addView(unicomButton, layoutparams);
        button = new StyledTextView(getContext());
        button.setTextSize(BaseActionLayout.toSp(20));
        // The last button in the row is styled without the right-hand drawable.
        styleOperatorButton(button, false);
        button.setTextFromResource(-1429363305);
        button.setOnClickListener(clickListener);
        telecomButton = button;
        buttonRow.addView(telecomButton, layoutparams);
        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.setMargins(BaseActionLayout.designToPx(20), 0, BaseActionLayout.designToPx(20), 0);
        addView(buttonRow, layoutparams);
        errorLayout = new RelativeLayout(getContext());
        // Starts GONE, so it takes no space in the vertical layout.
        errorLayout.setVisibility(View.GONE);
        errorLayout.setId(errorLayout.hashCode());
        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.setMargins(BaseActionLayout.designToPx(30), BaseActionLayout.designToPx(20), BaseActionLayout.designToPx(30), 0);
        addView(errorLayout, layoutparams);
        hintText = new StyledTextView(getContext());
        hintText.setTextSize(BaseActionLayout.toSp(18));
        hintText.setTextColor(0xff7f7f7f);
        hintText.setText(ResourceManager.getInstance().getString(199114855));
        layoutparams = new android.widget.LinearLayout.LayoutParams(-2, -2);
        layoutparams.setMargins(BaseActionLayout.designToPx(20), BaseActionLayout.designToPx(30), BaseActionLayout.designToPx(20), 0);
        addView(hintText, layoutparams);
        itemContainer = new LinearLayout(getContext());
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        addView(itemContainer, new android.widget.LinearLayout.LayoutParams(-1, -2));
    }

    public final StyledTextView getCmccButton()
    {
        return cmccButton;
    }

    public final StyledTextView getTelecomButton()
    {
        return telecomButton;
    }

    public final StyledTextView getUnicomButton()
    {
        return unicomButton;
    }

    /**
     * GONE rather than INVISIBLE, so the views below move up into the row's space.
     */
    public final void hideButtonRow(boolean flag)
    {
        buttonRow.setVisibility(View.GONE);
    }

    /**
     * Clears all three buttons first, so at most one stays selected. If the argument is some other
     * view, none of the three is selected and getSelectedOperator returns null.
     */
    public final void selectOperator(StyledTextView button)
    {
        unicomButton.setSelected(false);
        cmccButton.setSelected(false);
        telecomButton.setSelected(false);
        button.setSelected(true);
    }

    public final void setHintText(int stringId)
    {
        hintText.setTextFromResource(stringId);
    }

    /**
     * Each call replaces the previous grid. A null or empty list leaves the container empty.
     */
    public final void setItems(ArrayList items, AmountSelectCallback callback)
    {
        if (itemContainer != null)
            itemContainer.removeAllViews();
        Drawable itemDrawable = ResourceManager.getInstance().getDrawable(-573456561);
        int horizontalSpace = BaseActionLayout.designToPx(20);
        int verticalSpace = BaseActionLayout.designToPx(4);
        // Cell size comes from the item drawable's intrinsic size, passed through designToPx.
        int itemWidth = BaseActionLayout.designToPx(itemDrawable.getIntrinsicWidth());
        int itemHeight = BaseActionLayout.designToPx(itemDrawable.getIntrinsicHeight());
        // number of items that fit across the screen
        int columns = (BaseActionLayout.getScreenWidth() + (horizontalSpace - BaseActionLayout.designToPx(40))) / (horizontalSpace + itemWidth);
        // For example, if the scaled values were a 1080-pixel screen, horizontalSpace 20,
        // designToPx(40) 40 and itemWidth 200, columns is (1080 + 20 - 40) / 220 = 4 by integer
        // division. The screen must fit at least one column, because the row count divides by it.
        if (items != null && items.size() > 0)
        {
            int rows;
            // This rounds up: 10 items in 4 columns leave 10 % 4 = 2, giving 2 + 1 = 3 rows, while
            // 8 items give exactly 2.
            if (items.size() % columns == 0)
                rows = items.size() / columns;
            else
                rows = (items.size() / columns) + 1;
            GridView gridView = new GridView(getContext());
            int verticalMargin = BaseActionLayout.designToPx(20);
            gridView.setColumnWidth(itemWidth);
            gridView.setGravity(Gravity.CENTER);
            gridView.setHorizontalSpacing(BaseActionLayout.designToPx(4));
            gridView.setVerticalSpacing(BaseActionLayout.designToPx(4));
            gridView.setNumColumns(columns);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setAdapter(new MoneyTypeAdapter(getContext(), items, callback));
            // The grid's height is set to hold every row: with itemHeight 100, verticalSpace 4 and
            // 3 rows, it is 3 * (8 + 100) = 324 pixels.
            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, rows * (verticalSpace * 2 + itemHeight));
            layoutParams.setMargins(BaseActionLayout.designToPx(20), verticalMargin, BaseActionLayout.designToPx(20), 0);
            itemContainer.addView(gridView, layoutParams);
        }
        // Runs even when no grid was added, so a cleared container is redrawn.
        invalidate();
    }

    /**
     * Disabling removes both the listener and clickability, so taps do nothing. Enabling restores
     * the constructor's listener only if one was given.
     */
    public final void setOperatorEnabled(StyledTextView button, boolean enabled)
    {
        if (enabled)
        {
            button.setClickable(true);
            if (clickListener != null)
                button.setOnClickListener(clickListener);
        } else
        {
            // setOnClickListener makes a view clickable, so setClickable(false) has to come after
            // it to stick.
            button.setOnClickListener(null);
            button.setClickable(false);
        }
    }

}
