/*
 * Drives a web-based charge-only payment on its own thread, which the constructor starts. After
 * checking the amount, run creates an order, opens its pay URL through ActionTransfor, then asks
 * for the charge result the same way. Each ActionTransfor step becomes a blocking call: the worker
 * waits on this object until onAction stores a DataAction in callbackResult and calls notifyAll.
 * Both steps share that one slot, so they must run one after another. Outcomes go to view.handler
 * as message codes.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Bundle;
import android.text.TextUtils;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.protocol.ChargeOrder;
import com.evteria.sdk.protocol.Credentials;
import com.evteria.sdk.protocol.PayType;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.ui.ActionResult;
import com.evteria.g.sdk.ui.ActionCallback;
import com.evteria.sdk.ui.ActionTransfor;
import com.evteria.sdk.ui.ActionTransfor.DataAction;

final class AliWapPayTask implements ActionCallback, Runnable {
    private ActionTransfor.DataAction callbackResult;
    private ViewPayForAli view;

    public AliWapPayTask(ViewPayForAli viewPayForAli) {
        this.view = viewPayForAli;
        // view is assigned before start, and Thread.start makes that write visible to run.
        new Thread(this).start();
    }

    /**
     * Blocks until onAction fires. It returns true only when a result arrived and it is
     * ACTION_OK.
     */
    private boolean queryChargeResult(String chargeOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("chargeOrderId", chargeOrderId);
        DataAction dataAction = new DataAction(bundle);
        // Cleared so the answer from openPayUrl is not taken as this query's answer; without it
        // the wait loop would exit at once.
        this.callbackResult = null;
        ActionTransfor.startAction(this.view.context, ActionCodes.ACTION_PAY_RESULT, dataAction, this, false);
        synchronized (this) {
            try {
                while (this.callbackResult == null) {
                    wait();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.callbackResult != null && this.callbackResult.result == ActionResult.ACTION_OK;
    }

    private boolean openPayUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        DataAction dataAction = new DataAction(bundle);
        // callbackResult is not cleared before this call; it relies on the field's initial null,
        // which holds because run calls this step first.
        ActionTransfor.startAction(this.view.context, ActionCodes.ACTION_ALI_WEB, dataAction, this, false);
        synchronized (this) {
            try {
                while (this.callbackResult == null) {
                    wait();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return this.callbackResult != null && this.callbackResult.result == ActionResult.ACTION_OK;
    }

    @Override
    public final void onAction(DataAction dataAction) {
        // Stored under the lock, so a thread that has not reached wait yet still finds it.
        synchronized (this) {
            this.callbackResult = dataAction;
            try {
                notifyAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void run() {
        String amount = this.view.amountInput.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            this.view.handler.sendEmptyMessage(40000);
        } else if (amount.startsWith("0")) {
            this.view.handler.sendEmptyMessage(90006);
        } else {
            String orderId = this.view.getIntent().getStringExtra("orderId");
            // The amount is parsed as a double, so "1.5" is accepted, while "0.5" was already
            // rejected by the leading-zero check. Non-numeric text throws out of run.
            ChargeOrder chargeOrder = ChargeOrder.createOrder(this.view.getContext(), PayType.alipay, ChargeMode.CHARGE_ONLY, orderId, Double.parseDouble(amount), null);
            Credentials credentials = SdkApi.createChargeOrder(this.view.getContext(), chargeOrder);
            if (credentials == null) {
                SdkHelper.startPayRequest(this.view.getContext(), PayType.alipay, "aliwap charge only create charge order fail", null, null);
                this.view.handler.sendEmptyMessage(50000);
            } else if (!openPayUrl(credentials.getPayUrl())) {
                SdkHelper.startPayRequest(this.view.getContext(), PayType.alipay, "aliwap charge only pay fail", credentials.getChargeOrderId(), null);
                this.view.handler.sendEmptyMessage(90004);
            } else if (queryChargeResult(credentials.getChargeOrderId())) {
                this.view.handler.sendEmptyMessage(90005);
            } else {
                SdkHelper.startPayRequest(this.view.getContext(), PayType.alipay, "aliwap charge only query charge result fail", credentials.getChargeOrderId(), null);
                this.view.handler.sendEmptyMessage(90004);
            }
        }
    }
}
