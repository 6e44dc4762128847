/*
 * Builds a registration form as a vertical stack: a phone row, a password row, an agreement row
 * and a submit button. Each input row is a RelativeLayout with the EditText filling it and a label
 * drawn over its left edge; the phone row also has a send button and a clear icon on the right,
 * plus a panel that can cover the whole row. One click listener receives clicks from the send
 * button, the agreement label and the submit button, which the caller tells apart using the ids
 * from the getters. The phone field also gets the caller's focus listener and a PhoneTextWatcher.
 * The agreed flag starts true and is read through isAgreed.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;

/**
 * 注册表单视图组件
 * 包含手机号输入框、发送验证码按钮、密码输入框、用户协议勾选和注册提交按钮
 */
public class RegisterFormView extends LinearLayout {

    private OnClickListener submitListener;           // 表单提交/按钮点击监听器
    /**
     * Starts true to match the checkbox, which the constructor sets as checked; the field is
     * package-private, so code in this package that holds this view can change it.
     */
    boolean agreed = true;                            // 用户协议是否已勾选
    private TouchFeedbackButton sendButton;           // 发送验证码按钮
    private ViewIdEditText phoneInput;                // 手机号输入框
    private ViewIdEditText passwordInput;             // 密码输入框
    private FrameLayout panel;                        // 覆盖在手机号输入区域上的面板
    private ImageView clearIcon;                      // 清除输入图标
    private OnFocusChangeListener focusListener;      // 焦点变化监听器
    private StyledTextView agreementLabel;            // 用户协议文字标签
    private TouchFeedbackButton submitButton;         // 注册提交按钮

    /**
     * 创建注册表单视图
     * @param context 应用上下文
     * @param submitListener 表单提交的点击监听器
     * @param focusListener 输入框焦点变化监听器
     */
    public RegisterFormView(Context context, OnClickListener submitListener, OnFocusChangeListener focusListener) {
        super(context);
        this.submitListener = submitListener;
        this.focusListener = focusListener;
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        RelativeLayout phoneInputLayout = new RelativeLayout(getContext());
        // Each input row is 85 scaled px high with 30 px side margins; the password row also adds
        // a 30 px gap above it.
        LayoutParams phoneLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(85));
        phoneLayoutParams.setMargins(BaseActionLayout.toScaledPx(30), 0, BaseActionLayout.toScaledPx(30), 0);
        addView(phoneInputLayout, phoneLayoutParams);

        phoneInput = new ViewIdEditText(getContext());
        phoneInput.setHintTextColor(0xffcccccc);
        phoneInput.setTextColor(0xff333333);
        phoneInput.setTextSize(16.0f);
        phoneInput.setHint(ResourceManager.getInstance().getString(880726256));
        phoneInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));
        // The 80 px left padding leaves room for the label drawn over the field's left side; if
        // the label grows, the padding must grow with it.
        phoneInput.setPadding(BaseActionLayout.designToPx(80), 0, 0, 0);

        // Phone entry is capped at 15 characters. The DigitsKeyListener with sign and decimal both
        // off accepts only the digits 0-9.
        phoneInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(15)
        });
        phoneInput.setKeyListener(new DigitsKeyListener(false, false));

        // Focus and text-change handling come from elsewhere: the focus listener from the caller,
        // and a PhoneTextWatcher that is given this view.
        phoneInput.setOnFocusChangeListener(this.focusListener);
        phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
        // Added first, so the label, button, icon and panel added afterwards are drawn on top of
        // it.
        phoneInputLayout.addView(phoneInput, new RelativeLayout.LayoutParams(-1, -1));

        StyledTextView phoneLabel = new StyledTextView(getContext());
        phoneLabel.setTextSize(16.0f);
        phoneLabel.setTextFromResource(-1501623662);
        phoneLabel.setTextColor(0xff333333);
        RelativeLayout.LayoutParams phoneLabelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        phoneLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        phoneLabelParams.leftMargin = BaseActionLayout.toScaledPx(20);
        phoneInputLayout.addView(phoneLabel, phoneLabelParams);

        sendButton = new TouchFeedbackButton(getContext(), this.submitListener);
        sendButton.setTextSize(8.0f);
        // Starts with empty text, so its appearance comes only from the state drawable until a
        // caller sets text.
        sendButton.setText("");
        sendButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(-1989802472, 1417994507));

        // The send button and clear icon are both pinned to the right edge at nearly the same spot
        // (margins 20 and 25). setSendButtonVisible shows only one of them at a time.
        RelativeLayout.LayoutParams sendParams = new RelativeLayout.LayoutParams(BaseActionLayout.toScaledPx(132), BaseActionLayout.toScaledPx(66));
        sendParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sendParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sendParams.rightMargin = BaseActionLayout.toScaledPx(20);
        phoneInputLayout.addView(sendButton, sendParams);

        clearIcon = new ImageView(getContext());
        // Hidden at the start, so only the send button shows until setSendButtonVisible(false) is
        // called.
        clearIcon.setVisibility(View.GONE);
        clearIcon.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-524040088));
        RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(BaseActionLayout.toScaledPx(26), BaseActionLayout.toScaledPx(26));
        clearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearParams.addRule(RelativeLayout.CENTER_VERTICAL);
        clearParams.rightMargin = BaseActionLayout.toScaledPx(25);
        phoneInputLayout.addView(clearIcon, clearParams);

        panel = new FrameLayout(getContext());
        // Added last with full-size params, so when shown it covers the field, label, button and
        // icon.
        panel.setVisibility(View.GONE);
        panel.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(518945788));
        phoneInputLayout.addView(panel, new RelativeLayout.LayoutParams(-1, -1));

        RelativeLayout passwordInputLayout = new RelativeLayout(getContext());
        LayoutParams passwordLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(85));
        passwordLayoutParams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30),
                BaseActionLayout.toScaledPx(30), 0);
        addView(passwordInputLayout, passwordLayoutParams);

        passwordInput = new ViewIdEditText(getContext());
        passwordInput.setHintTextColor(0xffcccccc);
        passwordInput.setTextColor(0xff333333);
        // The password text is masked; unlike the phone field, it has no length filter or key
        // listener.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setTextSize(16.0f);
        passwordInput.setHint(ResourceManager.getInstance().getString(-1382157487));

        passwordInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));

        passwordInput.setPadding(BaseActionLayout.designToPx(80), 0, 0, 0);

        RelativeLayout.LayoutParams passwordParams = new RelativeLayout.LayoutParams(-1, -1);
        passwordInputLayout.addView(passwordInput, passwordParams);

        StyledTextView passwordLabel = new StyledTextView(getContext());
        passwordLabel.setTextSize(16.0f);
        passwordLabel.setTextFromResource(-1299117724);
        passwordLabel.setTextColor(0xff333333);
        RelativeLayout.LayoutParams passwordLabelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        passwordLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        passwordLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        passwordLabelParams.leftMargin = BaseActionLayout.toScaledPx(20);
        passwordInputLayout.addView(passwordLabel, passwordLabelParams);

        LinearLayout agreementLayout = new LinearLayout(getContext());
        agreementLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams agreementLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 40 px gap above the agreement row.
        agreementLayoutParams.setMargins(0, BaseActionLayout.toScaledPx(40), 0, 0);
        addView(agreementLayout, agreementLayoutParams);

        CheckBox checkBox = new CheckBox(getContext());
        Drawable uncheckedDrawable = ResourceManager.getInstance().getDrawable(-269046060);

        Drawable checkedDrawable = ResourceManager.getInstance().getDrawable(-269041571);
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, checkedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_focused}, checkedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_window_focused}, checkedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        // StateListDrawable uses the first state set that matches, and the empty set matches
        // everything, so it must stay last or it would hide the checked image. Pressed, focused,
        // pressed while the window has focus, and checked all show the checked image.
        stateListDrawable.addState(new int[0], uncheckedDrawable);
        checkBox.setButtonDrawable(stateListDrawable);
        checkBox.setGravity(Gravity.CENTER);
        // Starts checked, which matches agreed being true.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this));

        // 30 x 30 raw pixels, not passed through a scaling helper like the other sizes.
        LayoutParams checkBoxParams = new LayoutParams(30, 30);
        checkBoxParams.leftMargin = BaseActionLayout.toScaledPx(30);
        agreementLayout.addView(checkBox, checkBoxParams);

        StyledTextView agreementPrefixLabel = new StyledTextView(getContext());
        agreementPrefixLabel.setTextSize(13.0f);
        agreementPrefixLabel.setTextFromResource(1719299609);

        agreementPrefixLabel.setTextColor(0xff333333);
        LayoutParams agreementLabelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // After the checkbox's 30 px left margin, the prefix text and the link text follow 8 px
        // and 3 px apart.
        agreementLabelParams.leftMargin = BaseActionLayout.designToPx(8);
        agreementLayout.addView(agreementPrefixLabel, agreementLabelParams);

        agreementLabel = new StyledTextView(getContext());
        agreementLabel.setTextSize(13.0f);
        agreementLabel.setTextFromResource(1719299610);

        agreementLabel.setTextColor(0xff007df1);
        // The agreement text sends clicks to the same listener as the buttons; getAgreementId
        // identifies it.
        agreementLabel.setOnClickListener(this.submitListener);
        LayoutParams agreementTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        agreementTextParams.leftMargin = BaseActionLayout.designToPx(3);
        agreementLayout.addView(agreementLabel, agreementTextParams);

        submitButton = new TouchFeedbackButton(getContext(), this.submitListener);
        submitButton.setTextColor(0xffffffff);
        submitButton.setTextFromResource(864538776);

        submitButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(2108201599, 88516552));

        LayoutParams submitBtnParams = new LayoutParams(-1, BaseActionLayout.toScaledPx(98));
        // The 25 px bottom margin ends the form.
        submitBtnParams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(40),
                BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(25));
        addView(submitButton, submitBtnParams);
    }

    // ==================== 功能方法 ====================

    /**
     * 获取发送验证码按钮的ID
     * @return 按钮ID
     */
    public final int getSendButtonId() {
        // Returns the send button's view id, for matching against the clicked view in the shared
        // listener.
        return sendButton.getId();
    }

    /**
     * 获取用户协议标签的ID
     * @return 标签ID
     */
    public final int getAgreementId() {
        return agreementLabel.getId();
    }

    /**
     * 获取注册提交按钮的ID
     * @return 按钮ID
     */
    public final int getSubmitButtonId() {
        return submitButton.getId();
    }

    /**
     * 获取输入的手机号
     * @return 手机号字符串
     */
    public final String getPhone() {
        // Returns the raw text of the phone field, which may be empty.
        return phoneInput.getText().toString();
    }

    /**
     * 设置手机号输入框内容
     * @param phone 要设置的手机号
     */
    public final void setPhone(String phone) {
        // A null or empty phone leaves the current text as it is, so this cannot clear the field;
        // a non-empty value replaces the text and triggers the PhoneTextWatcher attached in the
        // constructor.
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
    }

    /**
     * 设置发送按钮的可见性（切换发送按钮和清除图标的显示）
     * @param visible true显示发送按钮隐藏清除图标，false反之
     */
    public final void setSendButtonVisible(boolean visible) {
        // After any call exactly one of the two is visible: true shows the send button, false
        // shows the clear icon in the same right-hand spot.
        if (visible) {
            sendButton.setVisibility(View.VISIBLE);
            clearIcon.setVisibility(View.GONE);
            return;
        }
        sendButton.setVisibility(View.GONE);
        clearIcon.setVisibility(View.VISIBLE);
    }

    /**
     * 获取输入的密码
     * @return 密码字符串
     */
    public final String getPassword() {
        // Returns the raw password text, which may be empty.
        return passwordInput.getText().toString();
    }

    /**
     * 获取用户协议是否已勾选
     * @return true表示已同意（协议已勾选）
     */
    public final boolean isAgreed() {
        // Reflects the field, not the checkbox itself; it stays true unless something in the
        // package changes agreed.
        return this.agreed;
    }

    /**
     * 设置输入面板的可见性
     * @param visible true显示输入面板，false隐藏
     */
    public final void setPanelVisible(boolean visible) {
        // Shows or hides the overlay on the phone row; the row's height is fixed at 85 scaled px,
        // so toggling it does not move the other views.
        if (!visible) {
            panel.setVisibility(View.GONE);
        } else {
            panel.setVisibility(View.VISIBLE);
        }
    }
}
