/*
 * Action layout that asks for a phone number on a centered card over a translucent background,
 * then starts another WaActivity running the BINDING_PHONE action for a result. Without a from
 * extra on the incoming intent, it uses request code 4 and the from value getCode. With one, it
 * forwards that from value and the account extra and uses request code 5. The title bar's left
 * button and the back key both finish the activity.
 */
package com.evteria.sdk.ui.actlayout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.DeviceUtils;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkHelper;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.component.InputFormView;
import com.evteria.sdk.component.TitleBarView;
import com.evteria.sdk.entry.Orientation;
import com.evteria.sdk.ui.BaseActionLayout;
import com.evteria.sdk.ui.WaActivity;

public class ViewBindingPhoneNo extends BaseActionLayout implements View.OnClickListener {
    private TitleBarView titleBar;
    private InputFormView inputForm;

    public ViewBindingPhoneNo(Context context, Intent intent) {
        super(context, intent);
    }

    // 初始化视图
    @Override
    protected final void initView() {
        // 隐藏标题栏
        this.titleLayout.setVisibility(View.GONE);
    }

    @Override
    protected final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results act; a cancelled or failed child leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            // Request 4 is the getCode path started in onClick; on success it just closes this
            // screen.
            if (requestCode == 4) {
                ((Activity) this.getContext()).finish();
            } else if (requestCode == 5) {
                // 特殊处理绑定成功的回执消息
                if (data != null) {
                    this.setResultWithIntent(this.getContext(), Activity.RESULT_OK, data);
                    ((Activity) this.getContext()).finish();
                }

            }
        }
    }

    @Override
    protected final RelativeLayout.LayoutParams createContentLayoutParams() {
        // 0x50000000 is black with alpha 0x50, which is 80 of 255 (about 31 percent), so it dims
        // whatever lies behind the full-screen content.
        this.contentLayout.setBackgroundColor(0x50000000);
        // 添加布局
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected final View createContentView() {
        // With horizontal app orientation, the hosting activity is forced into landscape before
        // the layout is built.
        if (SdkManager.getInstance().getAppInfo().getOrientation() == Orientation.horizontal) {
            ((Activity) this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        RelativeLayout root = new RelativeLayout(this.getContext());
        root.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setBackgroundDrawable(ResourceManager.getInstance().getDrawable(-1894504709));
        layout.setOrientation(LinearLayout.VERTICAL);
        // The card is 690 by 670 design units, scaled to pixels by toScaledPx and centered in the
        // full-screen root.
        RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(this.toScaledPx(690), this.toScaledPx(670));
        rparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(layout, rparams);

        this.titleBar = new TitleBarView(this.getContext(), this);
        this.titleBar.setTitleStyle(-1594241906, 0xFF000000);
        this.titleBar.setLeftButtonStyle(-966555247, -1575181264);
        this.titleBar.showBottomImage(true);
        // The title bar takes a fixed height of 100 scaled units, and the input form below it
        // wraps its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toScaledPx(100));
        layout.addView(this.titleBar, params);

        this.inputForm = new InputFormView(this.getContext(), this);
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(this.inputForm, params);

        return root;
    }

    @Override
    protected final void onResume() {
    }

    @Override
    protected final void onDestroy() {
    }

    // 单击事件监听
    @Override
    public void onClick(View v) {
        // Ids are compared with those of the title bar and the input form, so clicks from any
        // other view have no effect.
        int id = v.getId();
        // 离开当前页面，返回上一个页面
        if (id == this.titleBar.getLeftButtonId()) {
            ((Activity) this.getContext()).finish();
        } else if (id == this.inputForm.getActionButtonId()) {
            String number = this.inputForm.getInputText();
            // An empty or null entry only shows a resource-string tip, and no activity starts.
            if (TextUtils.isEmpty(number)) {
                String tip = ResourceManager.getInstance().getString(-1364531254);
                Toast.makeText(this.getContext(), tip, Toast.LENGTH_SHORT).show();
            } else if (DeviceUtils.isPhoneNumber(number)) {
                Intent intent = new Intent(this.getContext(), WaActivity.class);
                intent.putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.BINDING_PHONE);
                String from = "getCode";
                // These are the defaults for a direct entry: from is getCode and the request is 4,
                // which leads to the branch in handleActivityResult that simply finishes.
                int request = 4;
                // A non-empty from extra on this layout's intent switches to request 5 and
                // forwards both that from value and the account extra to the child.
                if (!TextUtils.isEmpty(this.getIntent().getStringExtra("from"))) {
                    from = this.getIntent().getStringExtra("from");
                    request = 5;
                    // The value is read with getStringArrayExtra, so the account extra must be a
                    // String array; otherwise null is forwarded.
                    intent.putExtra("account", this.getIntent().getStringArrayExtra("account"));
                }
                intent.putExtra("number", number);
                intent.putExtra("from", from);
                // Started for a result, so handleActivityResult later receives the request code
                // chosen above.
                this.startForResult(this.context, intent, request);
                if (from.equals("getCode")) {
                    SdkHelper.startRegisterRequest(this.getContext(), "", null);
                } else {
                    SdkHelper.startRegisterRequest(this.getContext(), "", null);
                }
            } else {
                Toast.makeText(this.getContext(), "", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and reports the key as consumed; menu, search and all other
        // keys return false.
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            ((Activity) this.getContext()).finish();
            return true;
        case KeyEvent.KEYCODE_MENU:
            break;
        case KeyEvent.KEYCODE_SEARCH:
            break;
        default:
            break;
        }
        return false;
    }
}
