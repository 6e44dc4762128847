package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    private ViewPayLoginDialog dialog;

    LoginDialogClickListener(ViewPayLoginDialog viewPayLoginDialog) {
        this.dialog = viewPayLoginDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any button bound here calls notifyResult; which button was pressed is ignored.
        this.dialog.notifyResult();
    }
}
