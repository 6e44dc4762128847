/*
 * Builds a white vertical card of two text fields and two buttons, with every size taken from the
 * 720-px design through BaseActionLayout.toScaledPx. Both buttons get the caller's click listener,
 * so the caller compares the clicked view's id with getConfirmButtonId or getSettingButtonId to
 * know which one was pressed.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;

/**
 * The registration result: account and password, a confirm button and an account-settings button.
 */
public class ResultCard extends LinearLayout {

    /**
     * setAccountInfo fills these two fields, and setEditable switches their input on or off
     * together.
     */
    private ViewIdEditText accountInput;
    private ViewIdEditText passwordInput;
    private TouchFeedbackButton confirmButton;
    private TouchFeedbackButton settingButton;

    /**
     * On a screen whose short side is 1080 px, the 30-unit padding becomes 45 px and each 85-unit
     * field 128 px (85 × 1080 / 720 = 127.5, rounded up).
     */
    public ResultCard(Context context, View.OnClickListener clickListener) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        int margin = BaseActionLayout.toScaledPx(30);
        setPadding(margin, margin, margin, margin);

        accountInput = new ViewIdEditText(context);
        accountInput.setTextColor(0xff333333);
        addView(accountInput, new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(85)));

        passwordInput = new ViewIdEditText(context);
        passwordInput.setTextColor(0xff333333);
        LayoutParams passwordParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(85));
        passwordParams.topMargin = BaseActionLayout.toScaledPx(20);
        addView(passwordInput, passwordParams);

        confirmButton = new TouchFeedbackButton(context, clickListener);
        confirmButton.setTextColor(0xffffffff);
        // The label is looked up by string id through ResourceManager.
        confirmButton.setTextFromResource(-1378810209);
        // The background switches to the second drawable id while the button is pressed, focused
        // or selected.
        confirmButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(2108201599, 88516552));
        LayoutParams confirmParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(98));
        confirmParams.topMargin = BaseActionLayout.toScaledPx(50);
        addView(confirmButton, confirmParams);

        settingButton = new TouchFeedbackButton(context, clickListener);
        settingButton.setTextColor(0xff333333);
        settingButton.setTextFromResource(-1594241906);
        LayoutParams settingParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(98));
        settingParams.topMargin = BaseActionLayout.toScaledPx(20);
        addView(settingButton, settingParams);
    }

    public final void setAccountInfo(String account, String password) {
        accountInput.setText(account);
        passwordInput.setText(password);
    }

    /**
     * Disabled fields keep their text visible but no longer take input.
     */
    public final void setEditable(boolean editable) {
        accountInput.setEnabled(editable);
        passwordInput.setEnabled(editable);
    }

    /**
     * This is the button's hashCode, which TouchFeedbackButton sets as its id.
     */
    public final int getConfirmButtonId() {
        return confirmButton.getId();
    }

    public final int getSettingButtonId() {
        return settingButton.getId();
    }
}
