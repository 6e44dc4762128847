/*
 * On click, starts the EMPTY action for the test activity with a DataAction wrapping a new empty
 * Bundle, so the action receives no extras.
 */
package com.evteria.g.sdk.ui;

import android.os.Bundle;
import android.view.View;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.sdk.ui.ActionTransfor;

final class EmptyActionClickListener implements View.OnClickListener {
    private ActTest activity;

    EmptyActionClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle extra = new Bundle();

        ActionTransfor.DataAction action = new ActionTransfor.DataAction(extra);

        ActionTransfor.startAction(activity, ActionCodes.EMPTY, action, null, true);
    }
}
