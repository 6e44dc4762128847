package com.evteria.sdk.protocol;

/**
 * Trade states: one state waiting for payment and three outcomes.
 */
public enum TradeStatus {

    WAIT_BUYER_PAY, //交易创建，等待买家付款。

    TRADE_SUCCESS, //交易成功

    TRADE_CLOSED,  //交易关闭

    TRADE_FAIL, // 交易失败

    ;


}
