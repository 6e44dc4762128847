/*
 * Four payment kinds; their declaration order fixes ordinals 0 to 3.
 */
package com.evteria.sdk.protocol;

public enum PayType {
    alipay,
    cardpay,
    alipayapk,
    xiaomiweb;
}
