/*
 * Holds a charge order's status and fee. toString gives text such as ChargeStatus=null chargeFee=0
 * for an object with nothing set.
 */
package com.evteria.sdk.protocol;

public final class QueryChargeOrderResult {

    TradeStatus chargeStatus;
    int chargeFee;

    public final TradeStatus getChargeStatus() {
        return chargeStatus;
    }

    public final int getChargeFee() {
        return chargeFee;
    }

    @Override
    public final String toString() {
        return "ChargeStatus=" + chargeStatus + " chargeFee=" + chargeFee;
    }

}
