/*
 * Builds a vertical confirm panel: an inner column with a centered title, a subtitle, one text
 * input, a confirm button and a second button whose text is filled in later. Both buttons get the
 * single click listener passed in, so that listener tells them apart by comparing the clicked
 * view's id with getConfirmButtonId and getCancelButtonId. The constructor gives the second button
 * no text of its own; callers supply it through setMessage, switch it on or off with
 * setCancelEnabled, and read the typed text back with getInput.
 */
package com.evteria.sdk.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.ButtonStyleFactory;
import com.evteria.g.sdk.ui.StyledTextView;
import com.evteria.sdk.ui.TouchFeedbackButton;
import com.evteria.sdk.ui.ViewIdEditText;

/**
 * 确认对话框视图
 * 包含标题、输入框、确认按钮和可选的取消按钮
 */
public class ConfirmDialogView extends LinearLayout {

    /**
     * Receives clicks from both buttons.
     */
    private View.OnClickListener clickListener;   // 按钮点击监听器
    private ViewIdEditText messageInput;          // 输入框
    private TouchFeedbackButton confirmButton;    // 确认按钮
    private TouchFeedbackButton cancelButton;     // 取消按钮

    /**
     * 创建确认对话框视图
     * @param context 应用上下文
     * @param clickListener 按钮点击监听器
     */
    public ConfirmDialogView(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        setOrientation(VERTICAL);
        // Fills the parent's width and wraps its height, so the panel is as tall as its children
        // plus their margins.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; 30 scaled px surround the content on the
        // sides and top, with no bottom margin because the last button carries its own.
        LayoutParams contentParams = new LayoutParams(-1, -2);
        contentParams.setMargins(BaseActionLayout.toScaledPx(30), BaseActionLayout.toScaledPx(30),
                BaseActionLayout.toScaledPx(30), 0);
        addView(contentLayout, contentParams);

        StyledTextView titleLabel = new StyledTextView(getContext());
        titleLabel.setTextSize(20.0f);
        titleLabel.setTextColor(0xff339900);
        // The title text is looked up by resource key rather than given as a literal, as is the
        // subtitle below.
        titleLabel.setTextFromResource(-2048693557);

        titleLabel.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, -2);
        titleParams.topMargin = BaseActionLayout.toScaledPx(10);
        contentLayout.addView(titleLabel, titleParams);

        StyledTextView subtitleLabel = new StyledTextView(getContext());
        subtitleLabel.setTextSize(16.0f);
        subtitleLabel.setTextColor(0xff333333);
        subtitleLabel.setTextFromResource(-2048693556);
        subtitleLabel.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams subtitleParams = new LayoutParams(LayoutParams.MATCH_PARENT, -2);
        subtitleParams.topMargin = BaseActionLayout.toScaledPx(20);
        contentLayout.addView(subtitleLabel, subtitleParams);

        messageInput = new ViewIdEditText(getContext());
        messageInput.setTextColor(0xff333333);
        messageInput.setGravity(Gravity.CENTER);
        messageInput.setTextSize(16.0f);
        // The input uses the same background drawable key as the fields in CredentialView and
        // RegisterFormView.
        messageInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1866562052));
        // Fixed at 300 x 85 scaled px and centered horizontally, unlike the buttons, which stretch
        // to full width.
        LayoutParams inputParams = new LayoutParams(BaseActionLayout.toScaledPx(300), BaseActionLayout.toScaledPx(85));
        inputParams.gravity = Gravity.CENTER_HORIZONTAL;
        inputParams.topMargin = BaseActionLayout.toScaledPx(30);
        contentLayout.addView(messageInput, inputParams);

        confirmButton = new TouchFeedbackButton(getContext(), clickListener);
        confirmButton.setTextColor(0xffffffff);
        confirmButton.setTextFromResource(-2048693555);
        // Uses the same pair of drawable keys as the submit button in RegisterFormView.
        confirmButton.setBackgroundDrawable(
                ButtonStyleFactory.createStateDrawable(2108201599, 88516552));
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(98));
        buttonParams.setMargins(0, BaseActionLayout.toScaledPx(50), 0, 0);
        contentLayout.addView(confirmButton, buttonParams);

        // No text or background is set here; setMessage supplies the text.
        cancelButton = new TouchFeedbackButton(getContext(), clickListener);
        cancelButton.setTextColor(0xff333333);
        LayoutParams cancelParams = new LayoutParams(LayoutParams.MATCH_PARENT, BaseActionLayout.toScaledPx(98));
        // The 25 px bottom margin closes off the panel, since the content column's params give it
        // none.
        cancelParams.setMargins(0, BaseActionLayout.toScaledPx(20), 0, BaseActionLayout.toScaledPx(25));
        contentLayout.addView(cancelButton, cancelParams);
    }

    /**
     * Returns the confirm button's view id, for matching against the clicked view inside the
     * shared listener.
     */
    public final int getConfirmButtonId() {
        return confirmButton.getId();
    }

    public final int getCancelButtonId() {
        return cancelButton.getId();
    }

    /**
     * 设置取消按钮文字
     * @param message 填入格式化文字的内容
     * @param enabled 为false或内容为空时显示默认文字
     */
    public final void setMessage(String message, boolean enabled) {
        // Formatted text is used only when message is non-empty and enabled is true. For example,
        // ("30", true) fills the resource format's placeholder with "30", while ("30", false), ""
        // or null all fall through to the fixed resource text.
        if (!TextUtils.isEmpty(message) && enabled) {
            // The format string is fetched on every call and is given exactly one string argument.
            String formatStr = ResourceManager.getInstance().getString(-2048693554);
            cancelButton.setText(String.format(formatStr, message));
            return;
        }
        cancelButton.setTextFromResource(915009066);
    }

    /**
     * 设置取消按钮是否可点击
     * @param clickable 是否可点击
     */
    public final void setCancelEnabled(boolean clickable) {
        // Color and enabled state change together, so a disabled button is drawn in 0xffcccccc and
        // an enabled one goes back to 0xff333333.
        if (clickable) {
            cancelButton.setTextColor(0xff333333);
        } else {
            cancelButton.setTextColor(0xffcccccc);
        }
        cancelButton.setEnabled(clickable);
    }

    /**
     * 获取输入框内容
     * @return 用户输入的文本
     */
    public final String getInput() {
        // Returns the current text, which is an empty string when nothing has been typed.
        return messageInput.getText().toString();
    }
}
