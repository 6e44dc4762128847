/*
 * Copies a compound button's checked state into the agreed field of the RegisterFormView passed
 * in, on every change, whether it turns on or off.
 */
package com.evteria.sdk.component;

import android.widget.CompoundButton;

final class CheckChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    private RegisterFormView outer;

    CheckChangeListener(RegisterFormView form)
    {
        outer = form;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        outer.agreed = isChecked;
    }
}
