/*
 * Builds a CardBuyInfo from fixed test strings, a fresh random UUID on every click so no two
 * attempts share that value, the CMCC carrier and 10. It hands the info to SdkManager.buyCard with
 * a LogCallback.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.CardBuyInfo;
import com.evteria.sdk.entry.Carrier;

import java.util.UUID;

/** 充值卡充值测试 */
final class CardRechargeClickListener implements View.OnClickListener {
    private ActTest activity;

    CardRechargeClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CardBuyInfo info = new CardBuyInfo("12345678901234567", "123456789012345678", UUID.randomUUID().toString(),
                "cpUserInfo", Carrier.CMCC, 10);
        SdkManager.getInstance().buyCard(activity, info, new LogCallback(this));
    }
}
