/*
 * Calls notifyResult on the ViewPayLoginDialog it was built with, for whichever dialog button is
 * clicked.
 */
package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    private ViewPayLoginDialog dialog;

    LoginDialogClickListener(ViewPayLoginDialog viewPayLoginDialog) {
        this.dialog = viewPayLoginDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.notifyResult();
    }
}
