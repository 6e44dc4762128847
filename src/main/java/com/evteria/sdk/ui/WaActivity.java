package com.evteria.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import com.evteria.game.sdk.ActionCodes;

/**
 * Hosts one page of com.evteria.sdk.ui.actlayout; the page id (ActionCodes) is the page's simple
 * class name. An unknown id, or a page closed without a result, ends the action as ACTION_CANCEL.
 */
public class WaActivity extends Activity {
    private BaseActionLayout page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            page = (BaseActionLayout) Class.forName("com.evteria.sdk.ui.actlayout."
                    + getIntent().getStringExtra(ActionCodes.EXTRA_ACTION))
                    .getConstructor(Context.class, Intent.class).newInstance(this, getIntent());
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        setContentView(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null) page.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (page != null) page.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (page != null && page.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    /** Pages end with finish(): a recorded result, or the cancel of the action's first page, goes to the waiting task. */
    @Override
    public void finish() {
        if ((page != null && page.resultSet) || getIntent().getBooleanExtra(ActionTransfor.EXTRA_ROOT, false))
            ActionTransfor.deliver(page != null ? page.getActionRequest()
                    : (ActionTransfor.DataAction) getIntent().getParcelableExtra(ActionTransfor.EXTRA_REQUEST));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (page != null) page.onDestroy();
        super.onDestroy();
    }
}
