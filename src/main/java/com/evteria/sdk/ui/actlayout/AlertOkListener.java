/*
 * OK button of ViewRegistPage's alert: it closes the dialog and gives focus back to the
 * registration form.
 */
package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;

final class AlertOkListener implements DialogInterface.OnClickListener {
    private ViewRegistPage page;

    AlertOkListener(ViewRegistPage viewRegistPage) {
        this.page = viewRegistPage;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.page.formView.requestFocus();
    }
}
