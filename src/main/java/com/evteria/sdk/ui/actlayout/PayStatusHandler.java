/*
 * Turns message codes into updates of a ViewPayComForAli pay screen. The codes match those posted
 * to view.handler by CountdownThread (30000, 40000, 50000), QueryOrderThread (60000, 80000, 90003)
 * and BalanceFetchThread (90002). Each code sets a fixed mix of countdown, retry, done and refresh
 * visibility, sets paySucceeded where the outcome is known, and shows a TradeStatus with text
 * looked up by numeric id. Some codes chain further work: 40000 posts 70000, 70000 stops paying
 * and queries the pay result, and 90001 calls requestPay.
 */
package com.evteria.sdk.ui.actlayout;

import android.os.Handler;
import android.os.Message;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.TradeStatus;

final class PayStatusHandler extends Handler {
    private ViewPayComForAli view;

    /**
     * The no-argument Handler constructor binds to the looper of the constructing thread, which
     * must already have one.
     */
    PayStatusHandler(ViewPayComForAli viewPayComForAli) {
        this.view = viewPayComForAli;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Shows the waiting state with refresh off, between showPayResult and queryChargeStatus.
            case 20000:
                ViewPayComForAli.showPayResult(this.view);
                this.view.payLayout.showTradeStatus(TradeStatus.WAIT_BUYER_PAY, ResourceManager.getInstance().getString(-1433823096), null);
                this.view.payLayout.setRefreshEnabled(false);
                ViewPayComForAli.queryChargeStatus(this.view);
                return;
            case 30000:
                this.view.payLayout.setRefreshEnabled(true);
                this.view.invalidate();
                return;
            case 40000:
                this.view.payLayout.setCountdownVisible(false);
                this.view.payLayout.setRetryVisible(false);
                this.view.payLayout.setDoneVisible(true);
                this.view.invalidate();
                // Posted rather than handled inline, so the 70000 work runs in a later message,
                // after this layout update returns.
                this.view.handler.sendEmptyMessage(70000);
                return;
            case 50000:
                // arg1 is the remaining count; for example, 5 becomes the text "5".
                this.view.payLayout.setCountdownText("" + message.arg1);
                return;
            case 60000:
                ViewPayComForAli.dismissProgressDialog(this.view);
                this.view.payLayout.setRetryVisible(true);
                this.view.payLayout.setDoneVisible(false);
                this.view.payLayout.setCountdownVisible(false);
                this.view.payLayout.showTradeStatus(TradeStatus.TRADE_FAIL, ResourceManager.getInstance().getString(1011003066), null);
                return;
            case 70000:
                ViewPayComForAli.stopPaying(this.view, false);
                ViewPayComForAli.queryPayResult(this.view);
                return;
            case 80000:
                this.view.paySucceeded = true;
                ViewPayComForAli.dismissProgressDialog(this.view);
                this.view.titleBar.hideRightButton(false);
                this.view.payLayout.setRetryVisible(false);
                this.view.payLayout.setDoneVisible(true);
                this.view.payLayout.setCountdownVisible(false);
                // obj is the balance, or null, in which case the balance line below is passed as
                // null.
                String balance = message.obj != null ? String.valueOf(message.obj) : null;
                String balanceFormat = ResourceManager.getInstance().getString(-1821407244);
                // arg1 is the fee in hundredths. For example, 1050 / 100.0 gives "10.5"; dividing
                // by the double 100.0 keeps the fraction that integer division would drop.
                String chargeFee = String.valueOf(message.arg1 / 100.0);
                this.view.payLayout.showTradeStatus(TradeStatus.TRADE_SUCCESS, String.format(ResourceManager.getInstance().getString(1011003067), chargeFee), balance != null ? String.format(balanceFormat, balance) : null);
                return;
            case 90000:
                this.view.paySucceeded = false;
                this.view.titleBar.hideRightButton(false);
                this.view.payLayout.setRetryVisible(false);
                this.view.payLayout.setRefreshEnabled(false);
                this.view.payLayout.setDoneVisible(true);
                this.view.payLayout.showTradeStatus(TradeStatus.TRADE_FAIL, ResourceManager.getInstance().getString(1011003064), null);
                return;
            case 90001:
                this.view.paySucceeded = true;
                this.view.titleBar.hideRightButton(false);
                this.view.payLayout.setRetryVisible(false);
                this.view.payLayout.setDoneVisible(true);
                this.view.payLayout.setCountdownVisible(false);
                this.view.payLayout.showTradeStatus(TradeStatus.TRADE_SUCCESS, ResourceManager.getInstance().getString(1011003068), null);
                // requestPay runs only after the success status and buttons are set.
                ViewPayComForAli.requestPay(this.view);
                return;
            case 90002:
                ViewPayComForAli.dismissProgressDialog(this.view);
                // obj must be a Double here. With a null balance, only dismissProgressDialog runs.
                if (message.obj != null) {
                    String format = ResourceManager.getInstance().getString(-1821407244);
                    this.view.payLayout.showTradeStatus(TradeStatus.TRADE_SUCCESS, ResourceManager.getInstance().getString(1011003068), String.format(format, (Double) message.obj));
                }
                return;
            case 90003:
                ViewPayComForAli.dismissProgressDialog(this.view);
                this.view.paySucceeded = false;
                // Unlike 60000, this code also enables refresh and shows WAIT_BUYER_PAY instead of
                // TRADE_FAIL, since the order is still waiting for payment.
                this.view.payLayout.setRetryVisible(true);
                this.view.payLayout.setRefreshEnabled(true);
                this.view.payLayout.setDoneVisible(false);
                this.view.payLayout.setCountdownVisible(false);
                this.view.payLayout.showTradeStatus(TradeStatus.WAIT_BUYER_PAY, ResourceManager.getInstance().getString(1011003069), null);
                return;
            default:
                return;
        }
    }
}
