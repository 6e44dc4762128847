package com.evteria.sdk.entry;

public enum ChargeMode {
    CHARGE_AND_PAY, // 充值并支付
    CHARGE_ONLY // 仅充值
}
