/*
 * On click, packs a fixed set of coin-data extras into a Bundle, wraps it in a DataAction and
 * starts the COIN_DATA action on the test activity.
 */
package com.evteria.g.sdk.ui;

import android.os.Bundle;
import android.view.View;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.sdk.ui.ActionTransfor;

final class CoinDataClickListener implements View.OnClickListener {
    private ActTest activity;

    CoinDataClickListener(ActTest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle extra = new Bundle();
        // 计费点总数
        int count = 10;
        // Values are fixed test data: 10 points, 20 mili, a 50.0 balance, auth required, and empty
        // name and unit strings.
        extra.putInt("CoinCount", count);
        // 付费点价格名
        extra.putString("CoinName", "");
        // 计费点对应单位
        extra.putString("CoinUnit", "");
        // 计费点对应额度
        extra.putInt("mili", 20);
        // 是否需要鉴权
        extra.putBoolean("NeedAuth", true);
        // 当前用户余额
        double userBalance = 50.0;
        // The key must match the reader's key string exactly, spelled userBanlance as written
        // here.
        extra.putDouble("userBanlance", userBalance);

        ActionTransfor.DataAction action = new ActionTransfor.DataAction(extra);

        ActionTransfor.startAction(activity, ActionCodes.COIN_DATA, action, null, true);
    }
}
