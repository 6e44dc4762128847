/*
 * Empties the owner's password field whenever a change to the watched text starts at its first
 * character, such as typing at position 0 or replacing the whole text; if there is no password
 * field, nothing happens.
 */
package com.evteria.sdk.component;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearTextWatcher implements TextWatcher {
	private InputPanelView owner;

	ClearTextWatcher(InputPanelView owner) {
		this.owner = owner;
	}

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		if ((start <= 0) && (this.owner.passwordInput != null))
			this.owner.passwordInput.setText("");
	}
}
