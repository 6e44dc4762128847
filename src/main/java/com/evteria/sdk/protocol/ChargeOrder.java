/*
 * Builds the immutable order that a charge flow passes on. createOrder picks the pay-app label,
 * assembles the callback parameter string and converts the amount to fen, and the getters only
 * read those values back. Which label is used depends on the global pay mode from SdkManager and
 * on whether the charge is CHARGE_ONLY.
 */
package com.evteria.sdk.protocol;

import android.content.Context;

import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.entry.PayMode;

public final class ChargeOrder {
    private PayType payment;
    private int amountFen;
    private String extraParams;
    private String payAppId;

    public ChargeOrder(PayType payType, int amountFen, String payAppId, String extraParams) {
        this.payment = payType;
        this.amountFen = amountFen;
        this.extraParams = extraParams;
        this.payAppId = payAppId;
    }

    public static ChargeOrder createOrder(Context context, PayType payType,
                                          ChargeMode chargeMode, String orderTxid,
                                          double amount,
                                          String appName) {
        // amount + "" uses Double's text form, so an amount of 6 appears as "6.0" in the label.
        String payAppId = SdkHelper.getAppLabelWithSuffix(context, amount + "");

        PayMode payMode = SdkManager.getInstance().getAppInfo().getPayMode();

        if (payMode == PayMode.offline) {
            payAppId = SdkHelper.buildAppTitle(context, appName, amount + "");
        }

        StringBuffer strBuffer = new StringBuffer();
        // Example: charge-and-pay with order id A1 gives
        // ct=charge_and_pay&order_id=A1&from_appid=<app id>&from_pkg=<package name>.
        strBuffer.append("ct=" + ((chargeMode == ChargeMode.CHARGE_ONLY) ? "charge_only" : "charge_and_pay"));
        if (orderTxid != null) {
            strBuffer.append("&order_id=" + orderTxid);
        }

        strBuffer.append("&from_appid=" + SdkManager.getInstance().getAppId());
        strBuffer.append("&from_pkg=" + context.getPackageName());
        // A string longer than 255 characters is dropped entirely rather than cut, and the order
        // then carries null extra params.
        String callBackParams = strBuffer.toString().length() > 255 ? null : strBuffer.toString();

        if (chargeMode == ChargeMode.CHARGE_ONLY) {
            payAppId = null;
        }
        // An amount of 6.5 gives 650 fen; the int cast drops any fraction of a fen instead of
        // rounding it.
        return new ChargeOrder(payType, (int) (amount * 100), payAppId, callBackParams);
    }

    /**
     * 返回当前支付通道
     */
    public final PayType getPayment() {
        return this.payment;
    }

    /**
     * 返回支付金额，分为单位
     */
    public final int getAmountFen() {
        return this.amountFen;
    }

    public final String getExtraParams() {
        return this.extraParams;
    }

    /**
     * 只充值不支付时返回 null
     */
    public final String getPayAppId() {
        return this.payAppId;
    }
}
