/*
 * Builds a two-field login form entirely in code: a header strip with an image and a divider, then
 * an account row and a password row, a full-width confirm button, and a row of two equal-width
 * buttons under it. Each input row stacks a label on top of a full-width EditText inside its own
 * RelativeLayout. Views are chained vertically with RelativeLayout BELOW rules, so each row needs
 * its id before the next row's rule can refer to it. All three buttons receive the same
 * OnClickListener from the constructor. Callers read and fill the fields, enable or disable two of
 * the buttons, and move focus through the public methods.
 */
package com.evteria.sdk.component;

import static com.evteria.sdk.ui.BaseActionLayout.designToPx;
import static com.evteria.sdk.ui.BaseActionLayout.toScaledPx;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;

public class InputPanelView extends LinearLayout {

    /**
     * Left package-private, unlike the other fields, so classes in this package can reach both
     * inputs directly.
     */
    EditText accountInput;
    EditText passwordInput;
    /**
     * One listener instance is handed to the confirm, left and right buttons alike.
     */
    private OnClickListener clickListener;
    private TouchFeedbackButton leftButton;
    private TouchFeedbackButton confirmButton;
    private LinearLayout buttonContainer;
    private TouchFeedbackButton rightButton;
    private StyledTextView statusLabel;
    /**
     * A 5x5 raw-pixel view in the header that requestGuardFocus turns into a focus target.
     */
    private View focusGuard;

    public InputPanelView(Context context, OnClickListener listener) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1894504709));
        clickListener = listener;

        // 根容器（包含标题和主体）
        RelativeLayout rootContainer = new RelativeLayout(getContext());
        // The root has a fixed height of 670 design units: the header takes 122 scaled units at
        // the top and the body fills whatever is left below it.
        addView(rootContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, designToPx(670)));

        // ---------------- Header ----------------
        RelativeLayout headerContainer = new RelativeLayout(getContext());
        // The fixed id 1 lets the body's BELOW rule at the body params refer to the header.
        headerContainer.setId(1);
        RelativeLayout.LayoutParams headerParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, toScaledPx(122));
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rootContainer.addView(headerContainer, headerParams);

        // 焦点守卫
        focusGuard = new View(getContext());
        headerContainer.addView(focusGuard, new RelativeLayout.LayoutParams(5, 5));

        ImageView watermark = new ImageView(getContext());
        // Ids in this class are taken from each view's hashCode, so BELOW rules and id getters can
        // name a view by that value.
        watermark.setId(watermark.hashCode());
        watermark.setImageDrawable(ResourceManager.getInstance().getDrawable(0x51dcf123));
        RelativeLayout.LayoutParams watermarkParams =
                new RelativeLayout.LayoutParams(toScaledPx(192), toScaledPx(40));
        watermarkParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Vertically centred in the header, inset 22 design units from the left.
        watermarkParams.setMargins(designToPx(22), 0, 0, 0);
        headerContainer.addView(watermark, watermarkParams);

        // 分隔线
        ImageView divider = new ImageView(getContext());
        // A 2-pixel light grey line along the header's bottom edge, inset 20 design units on both
        // sides.
        divider.setBackgroundColor(0xffe7e7e7);
        divider.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams dividerParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dividerParams.setMargins(designToPx(20), 0, designToPx(20), 0);
        headerContainer.addView(divider, dividerParams);

        // ---------------- Body ----------------
        RelativeLayout bodyContainer = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams bodyParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Places the body under the header by the header's fixed id of 1, not by a hashCode id.
        bodyParams.addRule(RelativeLayout.BELOW, headerContainer.getId());
        rootContainer.addView(bodyContainer, bodyParams);

        // 状态提示
        statusLabel = new StyledTextView(getContext());

        // 账号输入框容器
        RelativeLayout accountRow = new RelativeLayout(getContext());
        // The password row's BELOW rule depends on this id, so it must be set before that rule is
        // built.
        accountRow.setId(accountRow.hashCode());
        RelativeLayout.LayoutParams accountRowParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, toScaledPx(95));
        accountRowParams.setMargins(
                designToPx(13),
                designToPx(25),
                designToPx(13),
                0
        );
        bodyContainer.addView(accountRow, accountRowParams);

        // 账号输入框
        accountInput = new ViewIdEditText(getContext());
        accountInput.setId(accountInput.hashCode());
        accountInput.setTextColor(0xff333333);
        accountInput.setHintTextColor(0xFFCCCCCC); // hint文字颜色：淡灰色 (#CCCCCC)
        // Both listeners receive the panel itself, so they can act on its views.
        accountInput.setOnFocusChangeListener(new AccountFocusListener(this));
        accountInput.addTextChangedListener(new ClearTextWatcher(this));
        accountInput.setEnabled(true);
        accountInput.setFocusable(true);
        accountInput.setSingleLine(true);
        accountInput.setMaxLines(1);
        accountInput.setTextSize(16);
        // Text starts 80 design units in, which leaves room for the label that is added after the
        // field at the left edge.
        accountInput.setPadding(designToPx(80), 0, 0, 0);
        accountInput.setHint(ResourceManager.getInstance().getString(0x2f9bdeae));

        RelativeLayout.LayoutParams accountInputParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, toScaledPx(95));
        accountRow.addView(accountInput, accountInputParams);

        // account input label
        StyledTextView accountLabel = new StyledTextView(getContext());
        accountLabel.setTextSize(16);
        accountLabel.setTextFromResource(0xa67f0a92);
        accountLabel.setTextColor(0xff333333);
        RelativeLayout.LayoutParams accountLabelParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        accountLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        accountLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        accountLabelParams.leftMargin = toScaledPx(25);
        // The label is added after the EditText, so it is drawn on top of the field rather than
        // beside it.
        accountRow.addView(accountLabel, accountLabelParams);

        // 密码输入框容器
        RelativeLayout passwordRow = new RelativeLayout(getContext());
        passwordRow.setId(passwordRow.hashCode());
        RelativeLayout.LayoutParams passwordRowParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, toScaledPx(95));
        // Stacks the password row under the account row, with a 20-design-unit gap above it.
        passwordRowParams.addRule(RelativeLayout.BELOW, accountRow.getId());
        passwordRowParams.setMargins(
                designToPx(13),
                designToPx(20),
                designToPx(13),
                0
        );
        bodyContainer.addView(passwordRow, passwordRowParams);

        // 密码输入框
        passwordInput = new ViewIdEditText(getContext());
        passwordInput.setId(passwordInput.hashCode());
        passwordInput.setTextColor(0xff333333);
        passwordInput.setHintTextColor(0xFFCCCCCC); // hint文字颜色：淡灰色 (#CCCCCC)
        passwordInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(2127628466));
        passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
        passwordInput.setEnabled(true);
        passwordInput.setSingleLine(true);
        passwordInput.setMaxLines(1);
        passwordInput.setFocusable(true);
        passwordInput.setTextSize(16);
        // The password variation masks each typed character; TYPE_CLASS_TEXT is required alongside
        // it for the variation to apply.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordInput.setHint(ResourceManager.getInstance().getString(0x2f9bdeaf));
        passwordInput.setPadding(designToPx(80), 0, 0, 0);
        RelativeLayout.LayoutParams passwordInputParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, toScaledPx(95));
        passwordRow.addView(passwordInput, passwordInputParams);

        // 密码提示文字
        StyledTextView passwordLabel = new StyledTextView(getContext());
        passwordLabel.setTextSize(16);
        passwordLabel.setTextFromResource(0xb2910964);
        passwordLabel.setTextColor(0xff333333);
        RelativeLayout.LayoutParams passwordLabelParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        passwordLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        passwordLabelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        passwordLabelParams.leftMargin = toScaledPx(25);
        passwordRow.addView(passwordLabel, passwordLabelParams);

        // 确认按钮
        confirmButton = new TouchFeedbackButton(getContext(), clickListener);
        confirmButton.setTextFromResource(0x811ee05b);
        confirmButton.setTextColor(0xffffffff);
        confirmButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(0x7da89a7f, 0x0546a7c8));
        RelativeLayout.LayoutParams confirmParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, toScaledPx(98));
        confirmParams.setMargins(
                designToPx(20),
                toScaledPx(40),
                designToPx(20),
                designToPx(20)
        );
        // passwordRow.hashCode() equals the id set on passwordRow earlier, so this rule places the
        // button under the password row.
        confirmParams.addRule(RelativeLayout.BELOW, passwordRow.hashCode());
        bodyContainer.addView(confirmButton, confirmParams);

        // 双按钮容器
        buttonContainer = new LinearLayout(getContext());
        // A vertical holder with one horizontal row inside, kept 20 design units clear of the
        // body's bottom.
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.setId(buttonContainer.hashCode());
        RelativeLayout.LayoutParams buttonContainerParams =
                new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonContainerParams.addRule(RelativeLayout.BELOW, confirmButton.getId());
        buttonContainerParams.bottomMargin = designToPx(20);
        bodyContainer.addView(buttonContainer, buttonContainerParams);

        // 按钮行
        LinearLayout buttonRow = new LinearLayout(getContext());
        buttonRow.setId(buttonRow.hashCode());
        LinearLayout.LayoutParams buttonRowParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonContainer.addView(buttonRow, buttonRowParams);

        // 左按钮
        leftButton = new TouchFeedbackButton(getContext(), clickListener);
        leftButton.setTextColor(0xffffffff);
        leftButton.setTextFromResource(0x95395d6d);
        leftButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(0xaaff8013, 0xaaff919c));
        LinearLayout.LayoutParams leftButtonParams =
                new LinearLayout.LayoutParams(0, toScaledPx(98), 1.0f);
        leftButtonParams.setMargins(designToPx(20), 0, designToPx(5), 0);
        buttonRow.addView(leftButton, leftButtonParams);

        // 右按钮
        rightButton = new TouchFeedbackButton(getContext(), clickListener);
        rightButton.setTextFromResource(0x3f92d634);
        rightButton.setTextColor(0xff000000);
        rightButton.setBackgroundDrawable(ButtonStyleFactory.createStateDrawable(0xcd08391c, 0xcd080f6b));
        LinearLayout.LayoutParams rightButtonParams =
                new LinearLayout.LayoutParams(0, toScaledPx(98), 1.0f);
        rightButtonParams.setMargins(designToPx(5), 0, designToPx(20), 0);
        buttonRow.addView(rightButton, rightButtonParams);
    }

    public final int getLeftButtonId() {
        // Returns the button's hashCode, not getId().
        return leftButton.hashCode();
    }

    public final void setAccount(String account) {
        if (account != null) {
            accountInput.setText(account);
        }
    }

    /**
     * Only the left and confirm buttons change state; the right button stays in whatever state it
     * already has.
     */
    public final void setButtonsEnabled(boolean enabled) {
        if (enabled) {
            leftButton.setEnabled(true);
            confirmButton.setEnabled(true);
        } else {
            leftButton.setEnabled(false);
            confirmButton.setEnabled(false);
        }
    }

    public final int getConfirmButtonId() {
        return confirmButton.hashCode();
    }

    public final void setPassword(String password) {
        if (password != null) {
            passwordInput.setText(password);
        }
    }

    public final void setStatusVisible(boolean visible) {
        if (visible) {
            statusLabel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the label but keeps its layout space, so nearby views do not move
            // when it is toggled.
            statusLabel.setVisibility(View.INVISIBLE);
        }
    }

    public final String getAccount() {
        // Returns an empty string, not null, when the field holds no text.
        return accountInput.getText().toString();
    }

    public final String getPassword() {
        return passwordInput.getText().toString();
    }

    public final int getRightButtonId() {
        return rightButton.hashCode();
    }

    public final int getStatusId() {
        return statusLabel.hashCode();
    }

    public final void focusAccount() {
        accountInput.requestFocus();
        // Puts the cursor after any existing text. For example, with "abc" in the field the
        // selection index is 3.
        accountInput.setSelection(accountInput.getText().length());
    }

    /**
     * Makes the guard view focusable, in touch mode as well, then moves focus onto it.
     */
    public final void requestGuardFocus() {
        focusGuard.setFocusable(true);
        // While the device is in touch mode, requestFocus fails on a view that is only focusable,
        // so this flag is needed before the request.
        focusGuard.setFocusableInTouchMode(true);
        focusGuard.requestFocus();
    }
}
