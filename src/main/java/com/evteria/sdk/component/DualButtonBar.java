/*
 * Places two buttons side by side, each with width 0 and weight 1 so they split the row equally,
 * and both send clicks to the same listener. The flag picks between a 77 px tall pair with no gap
 * and a 66 px tall pair with 15 px on each inner side. The two getters return each button's
 * hashCode.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.widget.LinearLayout;

import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.TouchFeedbackButton;

/**
 * 双按钮栏组件
 * 两个等宽按钮并排显示
 */
public class DualButtonBar extends LinearLayout {

    private TouchFeedbackButton leftButton;  // 左侧按钮
    private TouchFeedbackButton rightButton; // 右侧按钮

    public DualButtonBar(Context context, OnClickListener clickListener, boolean alsoUsedInDialog) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        leftButton = new TouchFeedbackButton(getContext(), clickListener);
        leftButton.setTextSize(16.0f);
        leftButton.setTextColor(0xff000000);
        leftButton.setTextFromResource(2107889898);

        // When alsoUsedInDialog is false these params are replaced with height 66 and a 15 px
        // right margin; together with the right button's 15 px left margin, this leaves a 30 px
        // gap between the two buttons.
        LayoutParams leftParams = new LayoutParams(0, BaseActionLayout.designToPx(77), 1.0f);
        if (!alsoUsedInDialog) {
            leftParams = new LayoutParams(0, BaseActionLayout.designToPx(66), 1.0f);
            leftParams.rightMargin = BaseActionLayout.designToPx(15);
        }
        addView(leftButton, leftParams);

        rightButton = new TouchFeedbackButton(getContext(), clickListener);
        rightButton.setTextSize(16.0f);
        rightButton.setTextColor(0xff000000);
        rightButton.setTextFromResource(2108251894);

        // Mirrors the left button's params, putting the margin on the left side instead.
        LayoutParams rightParams = new LayoutParams(0, BaseActionLayout.designToPx(77), 1.0f);
        if (!alsoUsedInDialog) {
            rightParams = new LayoutParams(0, BaseActionLayout.designToPx(66), 1.0f);
            rightParams.leftMargin = BaseActionLayout.designToPx(15);
        }
        addView(rightButton, rightParams);
    }

    public final int getLeftButtonId() {
        return leftButton.hashCode();
    }

    public final int getRightButtonId() {
        return rightButton.hashCode();
    }
}
