package com.evteria.sdk.ui;

import android.content.Context;
import android.widget.EditText;

/** An EditText whose id is its hashCode (layout rules refer to it by that id). */
public class ViewIdEditText extends EditText {
    public ViewIdEditText(Context context) {
        super(context);
        setId(hashCode());
    }
}
