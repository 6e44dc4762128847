package com.evteria.sdk.component;

import android.widget.CompoundButton;

final class CheckChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    private RegisterFormView outer;

    CheckChangeListener(RegisterFormView registerformview)
    {
        outer = registerformview;
    }

    /**
     * Mirrors the checkbox into outer.agreed: checking sets it true, unchecking sets it false.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        if (flag)
            outer.agreed = true;
        else
            outer.agreed = false;
    }
}
