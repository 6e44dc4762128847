/*
 * Closes ViewRegistSubPage's dialog on the back key and marks the page submitted, and leaves every
 * other key to the dialog.
 */
package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyDismissListener implements DialogInterface.OnKeyListener {
    private ViewRegistSubPage page;

    KeyDismissListener(ViewRegistSubPage viewRegistSubPage) {
        this.page = viewRegistSubPage;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the dialog's own back handling does not run as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.page.submitted = true;
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
