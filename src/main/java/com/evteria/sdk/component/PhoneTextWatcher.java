package com.evteria.sdk.component;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneTextWatcher
    implements TextWatcher
{

    private RegisterFormView outer;

    PhoneTextWatcher(RegisterFormView form)
    {
        outer = form;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    /**
     * The send button is shown again, and the clear icon hidden, only when the edit begins at the
     * first character; this watcher never hides the send button.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (start <= 0)
            outer.setSendButtonVisible(true);
    }
}
