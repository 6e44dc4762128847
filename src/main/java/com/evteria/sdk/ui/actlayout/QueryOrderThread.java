/*
 * Looks up the charge order whose id is in view.payData and posts the outcome to view.handler. A
 * null result, or any status other than success or waiting, posts 60000, and waiting posts 90003.
 * Success first queries the balance, then posts 80000 with the charge fee as arg1 and the balance
 * as obj.
 */
package com.evteria.sdk.ui.actlayout;

import com.evteria.sdk.protocol.QueryChargeOrderResult;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.protocol.TradeStatus;

final class QueryOrderThread extends Thread {
    private ViewPayComForAli view;

    QueryOrderThread(ViewPayComForAli viewPayComForAli) {
        this.view = viewPayComForAli;
    }

    @Override
    public final void run() {
        String chargeOrderId = this.view.payData.getString("chargeOrderId");
        QueryChargeOrderResult result = SdkApi.queryChargeOrder(this.view.getContext(), chargeOrderId);
        if (result == null) {
            this.view.handler.sendEmptyMessage(60000);
        } else if (result.getChargeStatus() == TradeStatus.TRADE_SUCCESS) {
            Double balance = SdkApi.queryBalance(this.view.getContext());
            // The fee goes in arg1, an int, and PayStatusHandler divides it by 100.0 for display.
            this.view.handler.sendMessage(this.view.handler.obtainMessage(80000, result.getChargeFee(), 0, balance));
        } else if (result.getChargeStatus() == TradeStatus.WAIT_BUYER_PAY) {
            this.view.handler.sendEmptyMessage(90003);
        } else {
            this.view.handler.sendEmptyMessage(60000);
        }
    }
}
