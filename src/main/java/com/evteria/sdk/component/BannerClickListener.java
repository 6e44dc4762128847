package com.evteria.sdk.component;

import android.os.Bundle;
import android.view.View;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.sdk.ui.ActionTransfor;

final class BannerClickListener
    implements android.view.View.OnClickListener
{

    private FloatingWindow outer;

    BannerClickListener(FloatingWindow window)
    {
        outer = window;
    }

    /**
     * outer.hasPhone selects PAGE_MODIFY_PASS or PAGE_ACCOUNT_SETTING, each started with an empty Bundle.
     * The window is dismissed after the action starts, whichever branch ran.
     */
    @Override
    public final void onClick(View view)
    {
        if (!outer.hasPhone)
        {
            Bundle bundle = new Bundle();
            ActionTransfor.DataAction action = new ActionTransfor.DataAction(bundle);
            ActionTransfor.startAction(outer.context, ActionCodes.PAGE_ACCOUNT_SETTING, action, null, true);
        } else
        {
            Bundle bundle = new Bundle();
            ActionTransfor.DataAction action = new ActionTransfor.DataAction(bundle);
            ActionTransfor.startAction(outer.context, ActionCodes.PAGE_MODIFY_PASS, action, null, true);
        }
        outer.dismiss();
    }
}
