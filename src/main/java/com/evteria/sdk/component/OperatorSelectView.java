package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import android.widget.GridView;
import com.evteria.g.sdk.ui.StyledTextView;

import java.util.ArrayList;

/**
 * Three operator buttons (CMCC, UNICOM, TELECOM), an error area that starts hidden, a hint line,
 * and a grid of items filled by setItems.
 */
public class OperatorSelectView
    extends LinearLayout
{

    /**
     * flag decides whether a right-hand drawable is shown. The bottom drawable changes with the
     * pressed, focused or selected state.
     */
    private static void styleOperatorButton(StyledTextView styledtextview, boolean flag)
    {
        styledtextview.setClickable(true);
        styledtextview.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        styledtextview.setHeight(BaseActionLayout.designToPx(66));
        styledtextview.setGravity(17);
        // The text color list is built from a fixed color and the view's accent color.
        styledtextview.setTextColor(ButtonStyleFactory.createTextColorList(-12670455, styledtextview.getTextColor()));
        Object obj;
        if (flag)
            obj = ResourceManager.getInstance().getDrawable(79300149);
        else
            obj = null;
        Drawable drawable1 = ResourceManager.getInstance().getDrawable(-1489557348);
        Drawable drawable = ResourceManager.getInstance().getDrawable(-1250755437);
        StateListDrawable statelistdrawable = new StateListDrawable();
        statelistdrawable.addState(new int[] {
            android.R.attr.state_pressed
        }, drawable);
        statelistdrawable.addState(new int[] {
            android.R.attr.state_focused
        }, drawable);
        statelistdrawable.addState(new int[] {
            android.R.attr.state_selected
        }, drawable);
        // The empty state set matches every state, so it must be added last. StateListDrawable
        // uses the first match, so adding it earlier would hide the pressed, focused and selected
        // drawable.
        statelistdrawable.addState(new int[0], drawable1);
        // Argument order is left, top, right, bottom: the optional drawable goes on the right and
        // the state list goes under the text.
        styledtextview.setCompoundDrawablesWithIntrinsicBounds(null, null, ((Drawable) (obj)), statelistdrawable);
    }

    /**
     * Buttons are checked in CMCC, UNICOM, TELECOM order, so the first selected one wins. Returns
     * null when none is selected, e.g. after selectOperator was given some other view.
     */
    public final String getSelectedOperator()
    {
        String s;
        if (cmccButton.isSelected())
            s = "CMCC";
        else
        if (unicomButton.isSelected())
            s = "UNICOM";
        else
        if (telecomButton.isSelected())
            s = "TELECOM";
        else
            s = null;
        return s;
    }

    private LinearLayout buttonRow;
    private StyledTextView unicomButton;
    private StyledTextView cmccButton;
    private StyledTextView hintText;
    private LinearLayout itemContainer;
    private android.view.View.OnClickListener clickListener;
    private StyledTextView telecomButton;
    private RelativeLayout errorLayout;

    public OperatorSelectView(Context context, android.view.View.OnClickListener onclicklistener)
    {
        super(context);
        setId(hashCode());
        clickListener = onclicklistener;
        setOrientation(LinearLayout.VERTICAL);

        buttonRow = new LinearLayout(getContext());
        buttonRow.setId(buttonRow.hashCode());
        Context context1 = getContext();
        StyledTextView stylededittext = new StyledTextView(context1);
        stylededittext.setTextSize(BaseActionLayout.toSp(20));
        stylededittext.setTextFromResource(-1068855134);
        // CMCC starts selected, so getSelectedOperator returns a value right after construction.
        stylededittext.setSelected(true);
        stylededittext.setOnClickListener(clickListener);
        styleOperatorButton(stylededittext, true);
        cmccButton = stylededittext;
        // Width 0 with weight 1, shared by all three buttons, splits the row into equal thirds.
        // addView replaces the params that styleOperatorButton set.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0F);
        buttonRow.addView(cmccButton, layoutparams);
        context1 = getContext();
        stylededittext = new StyledTextView(context1);
        stylededittext.setTextSize(BaseActionLayout.toSp(20));
        styleOperatorButton(stylededittext, true);
        stylededittext.setTextFromResource(-840542575);
        stylededittext.setOnClickListener(clickListener);
        unicomButton = stylededittext;
        buttonRow.addView(unicomButton, layoutparams);
        context1 = getContext();
        stylededittext = new StyledTextView(context1);
        stylededittext.setTextSize(BaseActionLayout.toSp(20));
        // TELECOM is the only button styled without the right-hand drawable.
        styleOperatorButton(stylededittext, false);
        stylededittext.setTextFromResource(-1429363305);
        stylededittext.setOnClickListener(clickListener);
        telecomButton = stylededittext;
        buttonRow.addView(telecomButton, layoutparams);
        layoutparams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams.setMargins(BaseActionLayout.designToPx(20), 0, BaseActionLayout.designToPx(20), 0);
        addView(buttonRow, layoutparams);
        errorLayout = new RelativeLayout(getContext());
        errorLayout.setVisibility(8);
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

    public final void hideButtonRow(boolean flag)
    {
        buttonRow.setVisibility(8);
    }

    /**
     * All three are cleared before the argument is selected, so at most one operator button is
     * selected after the call.
     */
    public final void selectOperator(StyledTextView styledtextview)
    {
        unicomButton.setSelected(false);
        cmccButton.setSelected(false);
        telecomButton.setSelected(false);
        styledtextview.setSelected(true);
    }

    public final void setHintText(int i)
    {
        hintText.setTextFromResource(i);
    }

    /**
     * Each call replaces the previous grid. With a null or empty list the container stays empty
     * and no grid is added.
     */
    public final void setItems(ArrayList arraylist, AmountSelectCallback countcallback)
    {
        if (itemContainer != null)
            itemContainer.removeAllViews();
        Drawable filedrawable = ResourceManager.getInstance().getDrawable(-573456561);
        int horizontalSpace = BaseActionLayout.designToPx(20);
        int verticalSpace = BaseActionLayout.designToPx(4);
        // Item size is the drawable's intrinsic size passed through designToPx.
        int itemWidth = BaseActionLayout.designToPx(filedrawable.getIntrinsicWidth());
        int itemHeight = BaseActionLayout.designToPx(filedrawable.getIntrinsicHeight());
        // number of items that fit across the screen
        int columns = (BaseActionLayout.getScreenWidth() + (horizontalSpace - BaseActionLayout.designToPx(40))) / (horizontalSpace + itemWidth);
        // Columns = (screen width + spacing - 40 design px) / (spacing + item width). If
        // designToPx returned its input, a 720 px screen with 200 px items gives (720 + 20 - 40) /
        // 220 = 3. The column count must be at least 1, or the % below throws ArithmeticException.
        if (arraylist != null && arraylist.size() > 0)
        {
            int rows;
            // Rounds up: 7 items in 3 columns need 3 rows, while 6 items need 2.
            if (arraylist.size() % columns == 0)
                rows = arraylist.size() / columns;
            else
                rows = (arraylist.size() / columns) + 1;
            GridView customGridView = new GridView(getContext());
            int verticalMargin = BaseActionLayout.designToPx(20);
            customGridView.setColumnWidth(itemWidth);
            customGridView.setGravity(17);
            customGridView.setHorizontalSpacing(BaseActionLayout.designToPx(4));
            customGridView.setVerticalSpacing(BaseActionLayout.designToPx(4));
            customGridView.setNumColumns(columns);
            customGridView.setStretchMode(2);
            customGridView.setAdapter(new MoneyTypeAdapter(getContext(), arraylist, countcallback));
            // The height is fixed from the row count: each row takes the item height plus two
            // vertical spaces. For example, 3 rows of 100 px items with 4 px spacing give 3 * (8 +
            // 100) = 324 px.
            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, rows * (verticalSpace * 2 + itemHeight));
            layoutParams.setMargins(BaseActionLayout.designToPx(20), verticalMargin, BaseActionLayout.designToPx(20), 0);
            itemContainer.addView(customGridView, layoutParams);
        }
        invalidate();
    }

    /**
     * When disabling, the listener is removed before setClickable(false), because
     * setOnClickListener marks a view clickable even when passed null. Re-enabling reattaches the
     * constructor's listener only if one was given.
     */
    public final void setOperatorEnabled(StyledTextView styledtextview, boolean flag)
    {
        if (flag)
        {
            styledtextview.setClickable(true);
            if (clickListener != null)
                styledtextview.setOnClickListener(clickListener);
        } else
        {
            styledtextview.setOnClickListener(null);
            styledtextview.setClickable(false);
        }
    }

}
