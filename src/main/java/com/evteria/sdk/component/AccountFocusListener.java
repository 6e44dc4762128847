/*
 * Swaps the account field's background between two drawables as it gains or loses focus, then sets
 * its left padding again, because a new background drawable can replace the view's padding with
 * its own.
 */
package com.evteria.sdk.component;

import android.view.View;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.ui.BaseActionLayout;

final class AccountFocusListener implements View.OnFocusChangeListener {
	private InputPanelView owner;

	AccountFocusListener(InputPanelView panel) {
		this.owner = panel;
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			this.owner.accountInput.setBackgroundDrawable(ResourceManager
					.getInstance().getDrawable(1001449889));
		else
			this.owner.accountInput.setBackgroundDrawable(ResourceManager
					.getInstance().getDrawable(2127628466));
		this.owner.accountInput.setPadding(BaseActionLayout.designToPx(80), 0,
				0, 0);
	}
}
