/*
 * Registers by SMS as an AsyncTask bound to a ViewRegistSubPage. onPreExecute shows a progress
 * dialog. doInBackground sends a registration SMS carrying the device and SIM identifiers, waits
 * for the sent broadcast, polls for the phone number, and fetches a register result. onPostExecute
 * dismisses the dialog and, unless the page was submitted, either shows a failure toast or opens
 * the next register page with the number. page.submitted acts as a stop signal throughout, and
 * phoneNumber carries the polled number to onPostExecute.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.g.sdk.account.utils.AuthClient;
import com.evteria.g.sdk.account.utils.AuthException;
import com.evteria.sdk.protocol.ProtocolKeys;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

final class SmsCodeTask extends AsyncTask {
    private String phoneNumber;
    private ViewRegistSubPage page;

    SmsCodeTask(ViewRegistSubPage viewRegistSubPage) {
        this.page = viewRegistSubPage;
    }

    /**
     * Returns the register result, or null when the send fails, no number arrives, the page is
     * submitted, or the fetch fails. args[0] is the SMS content.
     */
    private String registerBySms(String... args) {
        String result = null;
        String smsContent = args[0];
        Context context = this.page.getContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = telephonyManager.getDeviceId();
        String simSerialNumber = telephonyManager.getSimSerialNumber();
        Intent intent = new Intent("com.xiaomi.gamecenter.sdk.action.REG_SMS_SENT");
        intent.setPackage(this.page.getContext().getPackageName());
        // The PendingIntent fires the same action the filter below listens for, and setPackage
        // limits it to this app.
        PendingIntent sentIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        CountDownLatch countDownLatch = new CountDownLatch(1);
        IntentFilter intentFilter = new IntentFilter("com.xiaomi.gamecenter.sdk.action.REG_SMS_SENT");
        SmsBroadcastReceiver smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.setLatch(countDownLatch);
        smsBroadcastReceiver.markFailed();
        // The receiver is registered before the send, so a sent broadcast cannot arrive before
        // anything listens.
        this.page.getContext().registerReceiver(smsBroadcastReceiver, intentFilter);
        try {
            AuthClient.sendRegisterSms(context, sentIntent, deviceId, simSerialNumber, smsContent);
            try {
                // await has no timeout. The latch is held only by this method and the receiver, so
                // the thread blocks until the receiver counts it down.
                countDownLatch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block unregisters on both the success and the exception path.
            this.page.getContext().unregisterReceiver(smsBroadcastReceiver);
        }
        // RESULT_OK: the SMS was sent
        if (smsBroadcastReceiver.getResult() == Activity.RESULT_OK) {
            // Poll once a second, at most 20 times, until the number is known or the page is left
            for (int i = 0; i < 20 && !this.page.submitted; i++) {
                try {
                    // A failed query is only printed, so phoneNumber keeps its earlier value (null
                    // on the first pass) and polling goes on.
                    this.phoneNumber = AuthClient.queryPhoneNumber(deviceId, simSerialNumber);
                } catch (AuthException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(this.phoneNumber) || this.page.submitted) {
                    break;
                }
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // submitted is checked again because it can change while polling. A non-empty result
            // is also stored under storedAccountKey and committed.
            if (!TextUtils.isEmpty(this.phoneNumber) && !this.page.submitted) {
                try {
                    result = AuthClient.fetchRegisterResult(this.phoneNumber);
                    if (!TextUtils.isEmpty(result)) {
                        this.page.store.put(ProtocolKeys.storedAccountKey, result);
                        this.page.store.save();
                    }
                } catch (AuthException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        // The cast works only if the caller passed an actual String[] to execute.
        return registerBySms((String[]) args);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String result = (String) obj;
        // The field is nulled after dismiss, so later checks of progressDialog find no dialog.
        if (this.page.progressDialog != null && this.page.progressDialog.isShowing()) {
            this.page.progressDialog.dismiss();
            this.page.progressDialog = null;
        }
        // Once the page is submitted, there is neither a toast nor a new page, even when a result
        // exists.
        if (!this.page.submitted) {
            if (TextUtils.isEmpty(result)) {
                // The user stays on this page.
                Toast.makeText(this.page.getContext(), ResourceManager.getInstance().getString(-699853847), Toast.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(this.page.getContext(), WaActivity.class);
            intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.REGIST_SUB_PAGE);
            intent.putExtra(ActionTransfor.EXTRA_REQUEST, this.page.getActionRequest());
            intent.putExtra("phone_number_reg", this.phoneNumber);
            // The next page is started for a result with request code 1 and receives the original
            // action request and the polled number.
            BaseActionLayout.startForResult(this.page.getContext(), intent, 1);
        }
    }

    @Override
    protected final void onPreExecute() {
        this.page.progressDialog = ProgressDialog.show(this.page.getContext(), null, ResourceManager.getInstance().getString(-629049885));
        // While the task runs, key events on the dialog go to page.keyListener.
        this.page.progressDialog.setOnKeyListener(this.page.keyListener);
    }
}
