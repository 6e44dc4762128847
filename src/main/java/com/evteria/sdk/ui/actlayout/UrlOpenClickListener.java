package com.evteria.sdk.ui.actlayout;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evteria.sdk.protocol.AppVersionInfo;

final class UrlOpenClickListener implements DialogInterface.OnClickListener {
    private ViewPayLoginDialog dialog;
    private AppVersionInfo info;

    UrlOpenClickListener(ViewPayLoginDialog viewPayLoginDialog, AppVersionInfo appVersionInfo) {
        this.dialog = viewPayLoginDialog;
        this.info = appVersionInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The update URL is parsed as the URI to view. If no activity handles it, startActivity
        // throws and notifyResult is skipped.
        Uri uri = Uri.parse(this.info.getUpdateUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this.dialog.getContext().startActivity(intent);
        this.dialog.notifyResult();
    }
}
