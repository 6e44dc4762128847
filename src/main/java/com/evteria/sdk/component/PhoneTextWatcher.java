package com.evteria.sdk.component;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneTextWatcher
    implements TextWatcher
{

    private RegisterFormView outer;

    PhoneTextWatcher(RegisterFormView registerformview)
    {
        outer = registerformview;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    /**
     * i is the start of the change. The clear icon is shown only when the edit begins at the first
     * character, and this watcher never hides it.
     */
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        if (i <= 0)
            outer.setSendButtonVisible(true);
    }
}
