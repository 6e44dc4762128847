/*
 * Stacks a label, an account field and a masked password field in a column, and exposes what has
 * been typed through getAccount and getPassword. The account field accepts only digits, at most 20
 * of them, and the password field is single-line with its characters hidden. No validation happens
 * here; callers receive the raw strings.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.ViewIdEditText;

/**
 * 账号密码输入视图
 * 包含标签、账号输入框和密码输入框
 */
public class CredentialView extends LinearLayout {

    private EditText accountInput;   // 账号输入框
    private EditText passwordInput;  // 密码输入框

    /**
     * 创建凭证输入区域
     * @param context 应用上下文
     */
    public CredentialView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        StyledTextView hintLabel = new StyledTextView(getContext());
        // The label size goes through BaseActionLayout.toSp(18), while the fields below use a
        // plain 16.
        hintLabel.setTextSize(BaseActionLayout.toSp(18));
        hintLabel.setTextColor(0xff3eaa09);
        hintLabel.setTextFromResource(1338272412);

        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves an 8 design px gap between the label and the account field.
        labelParams.bottomMargin = BaseActionLayout.designToPx(8);
        addView(hintLabel, labelParams);

        accountInput = new ViewIdEditText(getContext());
        accountInput.setTextColor(0xff333333);
        accountInput.setHintTextColor(0xffcccccc);
        accountInput.setEnabled(true);
        accountInput.setFocusable(true);
        accountInput.setTextSize(16.0f);
        accountInput.setHint(ResourceManager.getInstance().getString(1013001403));
        accountInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));
        accountInput.setPadding(BaseActionLayout.designToPx(20), 0, 0, 0);
        // The LengthFilter cuts off any typed or pasted text beyond 20 characters.
        accountInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });
        // With sign and decimal both off, only 0-9 are accepted, and setting this key listener
        // also switches the field to a numeric input type.
        accountInput.setKeyListener(new DigitsKeyListener(false, false));
        // 55 design px high, with a 14 px gap before the password field.
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.designToPx(55));
        inputParams.bottomMargin = BaseActionLayout.designToPx(14);
        addView(accountInput, inputParams);

        passwordInput = new ViewIdEditText(getContext());
        passwordInput.setTextColor(0xff333333);
        passwordInput.setHintTextColor(0xffcccccc);
        passwordInput.setEnabled(true);
        passwordInput.setFocusable(true);
        // Single-line, so pressing Enter does not insert a newline into the password.
        passwordInput.setSingleLine(true);
        passwordInput.setMaxLines(1);
        passwordInput.setTextSize(16.0f);
        // Masks the typed characters.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setHint(ResourceManager.getInstance().getString(1013001404));
        passwordInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));
        passwordInput.setPadding(BaseActionLayout.designToPx(20), 0, 0, 0);
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.designToPx(55));
        // No bottom margin is set; any space below this view comes from whoever adds it.
        addView(passwordInput, editParams);
    }

    /**
     * Returns the digits typed so far, possibly empty.
     */
    public final String getAccount() {
        return accountInput.getText().toString();
    }

    /**
     * Returns the plain password text; the masking affects only how it is displayed.
     */
    public final String getPassword() {
        return passwordInput.getText().toString();
    }
}
