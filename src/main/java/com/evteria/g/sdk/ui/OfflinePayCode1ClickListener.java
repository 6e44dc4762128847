/*
 * On click, switches the shared SdkManager app info to offline pay with app id 7752. It then
 * builds an offline buy request with a random serial, a fixed password and amount 1, and starts
 * the offline purchase with a result-printing callback.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.PayMode;
import com.evteria.sdk.entry.WaBuyInfoOffline;

import java.util.UUID;

/** 离线充值测试 */
final class OfflinePayCode1ClickListener implements View.OnClickListener {
    private ActTest activity;

    OfflinePayCode1ClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 在线支付/离线支付
        SdkManager.getInstance().getAppInfo().setAppId(7752);
        SdkManager.getInstance().getAppInfo().setAppKey("");
        SdkManager.getInstance().getAppInfo().setPayMode(PayMode.offline);

        // 创建计费对象
        WaBuyInfoOffline buyInfo = new WaBuyInfoOffline();
        // A random UUID gives each click its own serial.
        buyInfo.setSerial(UUID.randomUUID().toString());
        buyInfo.setPassword("com.game.code001");
        // #.计费对象-设定支付金额
        buyInfo.setAmount(1);

        // 计费进入支付
        SdkManager.getInstance().buyOffline(activity, buyInfo, new OfflinePayCode1Callback(this));
    }
}
