/*
 * A test screen that stacks fourteen buttons in a ScrollView, each wired to a listener that holds
 * this activity. Listeners reach the package-visible handler and payModeButton fields. The toggle
 * button's label is chosen once, in onCreate, from the current layout style. onResult hands each
 * result code to the handler instead of touching views directly.
 */
package com.evteria.g.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evteria.game.sdk.ResultCallback;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.LayoutStyle;

/** SDK 测试界面：每个按钮触发一个 SDK 功能 */
public class ActTest extends Activity implements ResultCallback {
    /**
     * Shared message sink: LoginClickListener sends what 30000 to it, and onResult sends what
     * 20000 with the code as obj.
     */
    Handler handler = new ActMessageHandler(this);
    /**
     * Kept as a field so code outside onCreate can reach the pay-mode toggle button after
     * creation.
     */
    Button payModeButton;
    private LinearLayout buttons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before any addButton call, since addButton adds each new button to it.
        buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        addButton("登录", new LoginClickListener(this));
        addButton("注销", new LogoutClickListener(this));
        addButton("在线支付", new OnlinePayClickListener(this));
        addButton("离线支付 code001", new OfflinePayCode1ClickListener(this));
        addButton("离线支付 code002", new OfflinePayCode2ClickListener(this));
        addButton("充值卡充值", new CardRechargeClickListener(this));
        // When the layout style is simple, the label offers the other payment mode, and the other
        // label is used otherwise.
        payModeButton = addButton(SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple
                ? "切换为大众付方式" : "切换为快捷支付方式", new PayModeToggleClickListener(this));
        addButton("计费点数据", new CoinDataClickListener(this));
        addButton("空Action", new EmptyActionClickListener(this));
        addButton("打印设备信息", new PrintInfoClickListener(this));
        addButton("查询号码", new MsisdnQueryClickListener(this));
        addButton("查询充值订单", new ChargeOrderQueryClickListener(this));
        addButton("下单并支付", new PlaceOrderClickListener(this));
        // Wrapped in a ScrollView so that all rows stay reachable on screens too short for the
        // full column.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(buttons);
        setContentView(scroll);
    }

    private Button addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button);
        return button;
    }

    /** 登录结果，在工作线程上回调 */
    @Override
    public void onResult(int resultCode) {
        // The code is sent as a String because it travels in the message's obj.
        handler.sendMessage(handler.obtainMessage(20000, String.valueOf(resultCode)));
    }
}
