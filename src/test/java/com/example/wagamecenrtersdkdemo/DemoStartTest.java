/*
 * Starts the demo app under Robolectric and checks its main screen: the application class, the app
 * id the SDK got, and the texts shown. It also checks that the pay style and orientation toggles
 * change both the labels and the SDK's settings. Labels are matched by their whole text, so a
 * renamed label shows up as a missing view.
 */
package com.example.wagamecenrtersdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.Orientation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DemoStartTest {

    /**
     * Searches depth first and returns the first view whose whole text equals text, or null, so
     * callers can also assert that a label is gone.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void startShowsMainScreenAndTogglesChangeIt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof WaGameCenterSdkDemoApplication);
        // The app id is checked before MainActivity is built, so it is set during the
        // application's start-up.
        assertEquals(7753, SdkManager.getInstance().getAppId());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(find(root, "此Demo为网络游戏流程演示").isShown());
        assertTrue(find(root, "当前支付方式：大众支付").isShown());
        assertTrue(find(root, "登录游戏账户").isShown());
        TextView card = find(root, "用手机充值卡充值");
        // In the common style the card button exists but is hidden. It is kept here to be checked
        // again after the toggles.
        assertTrue(!card.isShown());
        assertTrue(find(root, "当前：竖屏").isShown());
        assertTrue(find(root, "SDK支付方式：大众支付").isShown());

        // Pay style: common -> simple shows the card button and renames the coin button, and back.
        find(root, "设置SDK支付方式").performClick();
        assertTrue(find(root, "当前支付方式：快捷支付").isShown());
        assertTrue(find(root, "SDK支付方式：快捷支付").isShown());
        assertTrue(card.isShown());
        find(root, "用游戏币/支付宝充值").performClick();
        // Each recharge button only starts its activity. getNextStartedActivity removes that start
        // from Robolectric's queue, so the next check sees the card button's start.
        assertEquals(OnlineSecActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        card.performClick();
        assertEquals(OnlineThrActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        find(root, "设置SDK支付方式").performClick();
        assertTrue(find(root, "当前支付方式：大众支付").isShown());
        assertTrue(find(root, "用游戏币充值").isShown());
        // Back in the common style the coin button's old label returns, so the simple style's
        // label is gone altogether.
        assertNull(find(root, "用游戏币/支付宝充值"));
        assertTrue(!card.isShown());

        // Orientation: vertical -> horizontal -> vertical, label and SDK setting together.
        find(root, "更改屏幕方向").performClick();
        assertTrue(find(root, "当前：横屏").isShown());
        // The toggle changes the SDK's orientation setting as well as the label.
        assertEquals(Orientation.horizontal, SdkManager.getInstance().getAppInfo().getOrientation());
        find(root, "更改屏幕方向").performClick();
        assertTrue(find(root, "当前：竖屏").isShown());
        assertEquals(Orientation.vertical, SdkManager.getInstance().getAppInfo().getOrientation());
    }
}
