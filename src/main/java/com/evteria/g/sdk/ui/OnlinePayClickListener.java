/*
 * On click, configures the shared app info for online pay with app id 7753 and the common layout
 * style. It then starts an online purchase of amount 1 with a random serial and an empty password.
 */
package com.evteria.g.sdk.ui;

import android.view.View;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.LayoutStyle;
import com.evteria.sdk.entry.PayMode;
import com.evteria.sdk.entry.WaBuyInfoOnline;

import java.util.UUID;

/** 在线充值测试 */
final class OnlinePayClickListener implements View.OnClickListener {
    private ActTest activity;

    OnlinePayClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 在线支付/离线支付
        SdkManager.getInstance().getAppInfo().setAppId(7753);
        SdkManager.getInstance().getAppInfo().setAppKey("");
        SdkManager.getInstance().getAppInfo().setPayMode( PayMode.online);
        // Setting common here overrides any choice made by the layout toggle listener, since both
        // write the same shared app info.
        SdkManager.getInstance().getAppInfo().setLayoutStyle( LayoutStyle.common);

        // 创建计费对象
        WaBuyInfoOnline buyInfo = new WaBuyInfoOnline();
        buyInfo.setSerial(UUID.randomUUID().toString());
        buyInfo.setPassword("");
        // #.计费对象-设定支付金额
        buyInfo.setAmount(1);

        // 计费进入支付
        SdkManager.getInstance().buyOnline(activity, buyInfo, new OnlinePayCallback(this));
    }
}
