/*
 * Demo screen built entirely in code: a heading, a title naming the current pay style, and three
 * buttons for login, game-coin charging and phone-card charging. These sit above a bottom settings
 * block with an orientation row and a pay-style row. Each button gets a listener constructed with
 * this activity. The pay-style texts and the phone-card button follow SdkManager's layout style,
 * read again on each refresh, and onResume reapplies them. Login results from the SDK arrive in
 * onResult and go to mainHandler as message codes.
 */
package com.example.wagamecenrtersdkdemo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteria.game.sdk.BuyCallback;
import com.evteria.game.sdk.ResultCallback;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.LayoutStyle;
import com.evteria.sdk.entry.Orientation;

public class MainActivity extends Activity implements BuyCallback, ResultCallback {

    /**
     * Package-private, so other classes in this package can read and change them. orientation is
     * the SDK value read in onCreate, and orientationView shows it.
     */
    TextView orientationView;
    Orientation orientation;

    /**
     * 主Handler，用于将结果返回到主线程更新UI
     */
    private Handler mainHandler = new LoginResultHandler(this);
    
    private Button loginBtn;
    private Button onlineBtn;
    private Button telcomBtn;
    private TextView desc;
    private TextView title;
    
	private Button rotateBtn;
	private Button sdkModeBtn;
    /**
	 * 登录结果返回
	 */
    @Override
    public final void onResult(int resultCode) {
        // 0 sends message 10000, and every other code, such as -1, sends 20000.
        if (resultCode == 0) {
            mainHandler.sendEmptyMessage(10000);
        } else {
            mainHandler.sendEmptyMessage(20000);
        }
    }

    /**
     * 异步购买游戏币的结果返回
     */
    @Override
    public final void onBuyResult(int resultCode) {
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);
        // Root view: the top column is placed first, the bottom block is pinned to the bottom, and
        // the divider and settings label are stacked above that block.
        setContentView(root, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // No placement rules, so the column sits at the top of the root.
        root.addView(ll, param);
        
        // The fixed heading. The field title holds the pay-style title that refreshPayViews
        // rewrites.
        TextView heading = new TextView(this);
        heading.setText("此Demo为网络游戏流程演示");
        heading.setTextColor(Color.BLACK);
        heading.setGravity(Gravity.CENTER_HORIZONTAL);
        // Text size is in sp, and the margins below are in pixels.
        heading.setTextSize(20);
        LinearLayout.LayoutParams headingLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headingLp.setMargins(0, 15, 0, 15);
        ll.addView(heading, headingLp);
        
        View headingDivider = new View(this);
        headingDivider.setBackgroundColor(Color.BLACK);
        // A 2-pixel-high line with 15-pixel side margins.
        LinearLayout.LayoutParams divLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        divLp.setMargins(15, 0, 15, 0);
        ll.addView(headingDivider,divLp);
        
        this.title = new TextView(this);
        // Html.fromHtml renders any markup in the formatted string resource.
        this.title.setText(Html.fromHtml(buildPayTitle()));
        this.title.setTextColor(Color.BLACK);
        this.title.setGravity(Gravity.CENTER_HORIZONTAL);
        this.title.setTextSize(18);
        LinearLayout.LayoutParams payTitleLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        payTitleLp.setMargins(0, 20, 0, 8);
        ll.addView(this.title, payTitleLp);
        
        loginBtn = new Button(this);
        loginBtn.setText("登录游戏账户");
        LinearLayout.LayoutParams loginlparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(loginBtn, loginlparams);
        loginBtn.setOnClickListener(new MainLoginListener(this));

        onlineBtn = new Button(this);
        // Uses the same labels that refreshPayViews chooses, so the two must be kept in step.
        String chargeStr = SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple ? "用游戏币/支付宝充值" : "用游戏币充值";
        onlineBtn.setText(chargeStr);
        LinearLayout.LayoutParams onlinelparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(onlineBtn, onlinelparams);
        onlineBtn.setOnClickListener(new OnlineSecNavListener(this));

        telcomBtn = new Button(this);
        telcomBtn.setText("用手机充值卡充值");
        LinearLayout.LayoutParams teleparams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ll.addView(telcomBtn, teleparams);
        // The phone-card button starts visible. onResume, which runs after onCreate, hides it
        // unless the style is simple.
        telcomBtn.setOnClickListener(new OnlineThrNavListener(this));
        
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        // The id is the view's hashCode, so the divider's ABOVE rule can refer to it without an id
        // resource.
        bottom.setId(bottom.hashCode());
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the settings block to the bottom of the root.
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        root.addView(bottom, bottomParams);
        
        View divider = new View(this);
        divider.setId(divider.hashCode());
        divider.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams divParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2);
        // 15-pixel side margins, plus a 15-pixel gap below the line before the bottom block.
        divParams.setMargins(15, 0, 15, 15);
        // The divider sits directly above the bottom block. It is found by the same hashCode that
        // was set as bottom's id, so changing either one breaks the placement.
        divParams.addRule(RelativeLayout.ABOVE,bottom.hashCode());
        root.addView(divider, divParams);
        
        TextView settingsLabel = new TextView(this);
        settingsLabel.setTextSize(16);
        settingsLabel.setTextColor(Color.BLACK);
        settingsLabel.setText("设置");
        RelativeLayout.LayoutParams txtlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        txtlp.leftMargin = 20;
        // The settings label is placed above the divider, which in turn sits above the bottom block.
        txtlp.addRule(RelativeLayout.ABOVE,divider.hashCode());
        root.addView(settingsLabel, txtlp);

        RelativeLayout orientationRow = new RelativeLayout(this);
        // Rows are stacked in the order they are added, so the orientation row sits above the
        // pay-style row.
        bottom.addView(orientationRow, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        orientationView = new TextView(this);
        orientationView.setTextColor(Color.BLACK);
        orientationView.setTextSize(18);
        // Read once here. horizontal shows the landscape label, and any other value, null
        // included, shows the portrait one.
        orientation = SdkManager.getInstance().getAppInfo().getOrientation();
        if (orientation == Orientation.horizontal) {
            orientationView.setText("当前：横屏");
        } else {
            orientationView.setText("当前：竖屏");
        }
        RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label sits at the left, vertically centred, and the button below is right-aligned in
        // the same row.
        textLp.addRule(RelativeLayout.CENTER_VERTICAL);
        textLp.leftMargin = 20;
        orientationRow.addView(orientationView, textLp);
        
        rotateBtn = new Button(this);
        rotateBtn.setText("更改屏幕方向");
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnLp.rightMargin = 20;
        btnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        orientationRow.addView(rotateBtn, btnLp);
        rotateBtn.setOnClickListener(new OrientationToggleListener(this));
        
        // Second row: pay-style note on the left, button on the right.
        RelativeLayout payStyleRow = new RelativeLayout(this);
        bottom.addView(payStyleRow, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        desc = new TextView(this);
        desc.setTextColor(Color.BLACK);
        desc.setTextSize(18);
        desc.setText(Html.fromHtml(buildPayNote()));
        RelativeLayout.LayoutParams descLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descLp.leftMargin = 20;
        descLp.addRule(RelativeLayout.CENTER_VERTICAL);
        payStyleRow.addView(desc, descLp);
        
        sdkModeBtn = new Button(this);
        sdkModeBtn.setText("设置SDK支付方式");
        RelativeLayout.LayoutParams sdkmodelp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sdkmodelp.rightMargin = 20;
        sdkmodelp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        payStyleRow.addView(sdkModeBtn, sdkmodelp);
        sdkModeBtn.setOnClickListener(new ModeToggleListener(this));
    }

    /**
     * 返回界面时根据当前支付方式刷新显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, this sets the first state of the phone-card
        // button, not only changes made while away.
        refreshPayViews();
    }


    
    /**
     * Package-private, callable from this package. Both branches rewrite the note and title, whose
     * builders read the style again. The branches differ only in the phone-card button's
     * visibility and the coin button's label.
     */
    final void refreshPayViews() {
        if ( SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple) 
        {
            desc.setText(Html.fromHtml(buildPayNote()));
            title.setText(Html.fromHtml(buildPayTitle()));
            telcomBtn.setVisibility(View.VISIBLE);
            // Only the simple style adds 支付宝 to the coin button's label.
            onlineBtn.setText("用游戏币/支付宝充值");
        } else {
            desc.setText(Html.fromHtml(buildPayNote()));
            title.setText(Html.fromHtml(buildPayTitle()));
            telcomBtn.setVisibility(View.GONE);
            onlineBtn.setText("用游戏币充值");
        }
    }
    
    /**
     * 根据当前的支付方式生成标题
     * @return
     */
    private String buildPayTitle() {
        // Starts with the 大众支付 wording and swaps in 快捷支付 when the style is simple. If the resource
        // holds no format specifier, the argument is ignored.
        String payTitle = String.format(getString(R.string.dynamic_charge_title), "大众支付");
        if ( SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple )
        {
            payTitle = String.format(getString(R.string.dynamic_charge_title), "快捷支付");
        }
        return payTitle;
    }
    
    /**
     * 根据当前的支付方式生成说明
     * @return
     */
    private String buildPayNote() {
        // Same choice as buildPayTitle, applied to the note resource.
        String payNote = String.format(getString(R.string.dynamic_charge_note), "大众支付");
        if ( SdkManager.getInstance().getAppInfo().getLayoutStyle() == LayoutStyle.simple )
        {
            payNote = String.format(getString(R.string.dynamic_charge_note), "快捷支付");
        }
        return payNote;
    }

}
