/*
 * Switches the background of the owner's passwordInput between two drawables as the field gains
 * and loses focus, then restores its left padding.
 */
package com.evteria.sdk.component;

import android.view.View;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;

/**
 * 输入框焦点变化时切换背景的监听器
 * 获取焦点时显示高亮背景，失去焦点时恢复默认背景
 */
final class PasswordFocusListener implements View.OnFocusChangeListener {

    private InputPanelView owner;  // 所属输入面板视图

    /**
     * @param owner 所属的输入面板视图
     */
    PasswordFocusListener(InputPanelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            owner.passwordInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(1001449889));
        } else {
            owner.passwordInput.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(2127628466));
        }
        // The padding is set again after each swap because a new background drawable can replace
        // the view's padding with its own; this keeps an 80 px left inset on the field.
        owner.passwordInput.setPadding(BaseActionLayout.designToPx(80), 0, 0, 0);
    }
}
