/*
 * Reads the account from the "account" extra, or from EncryptedStore, then calls the bind API off
 * the main thread. The answer goes to the page's handler as 40001.
 */
package com.evteria.sdk.ui.actlayout;

import com.evteria.game.sdk.EncryptedStore;
import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.ProtocolKeys;
import com.evteria.sdk.protocol.SdkApi;

/** Binds the phone number with the typed code to the account passed in, else to the saved login account. */
final class UseAccountThread extends Thread {
    private ViewBindingResult page;

    UseAccountThread(ViewBindingResult viewBindingResult) {
        this.page = viewBindingResult;
    }

    @Override
    public final void run() {
        String[] account = this.page.getIntent().getStringArrayExtra("account");
        // When the extra is present, only its first element (the name) is used.
        String user = account != null ? account[0] : EncryptedStore.getInstance().get(ProtocolKeys.storedAccountKey);
        MsisdnState state = null;
        try {
            // The typed code comes from the button bar's input, and the number from the "number"
            // extra.
            state = SdkApi.bindAccount(this.page.getContext(), user, this.page.buttonBar.getInput(),
                    this.page.getIntent().getStringExtra("number"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when the call threw or returned nothing, in which case obj is null.
        this.page.handler.obtainMessage(40001, state).sendToTarget();
    }
}
