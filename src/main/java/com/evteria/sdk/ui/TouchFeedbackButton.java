package com.evteria.sdk.ui;

import android.content.Context;
import android.widget.Button;
import com.evteria.game.sdk.ResourceManager;

/** A system-look button whose id is its hashCode, so a shared click listener can tell buttons apart. */
public class TouchFeedbackButton extends Button {
    public TouchFeedbackButton(Context context, OnClickListener listener) {
        super(context);
        setId(hashCode());
        setOnClickListener(listener);
    }

    public void setTextFromResource(int stringId) {
        setText(ResourceManager.getInstance().getString(stringId));
    }
}
