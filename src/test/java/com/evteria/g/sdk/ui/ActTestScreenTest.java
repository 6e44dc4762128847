/*
 * Drives the ActTest activity by tapping buttons by their label text. It follows the pages they
 * start and polls the main looper until worker threads post their toasts.
 */
package com.evteria.g.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evteria.g.sdk.account.utils.AccountConstants;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.LayoutStyle;
import com.evteria.sdk.ui.WaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.Device;

/** The SDK test screen: each button does what its listener does, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ActTestScreenTest {
    private ActTest screen;

    @Before
    public void setUp() {
        // Backend and the installed app exist before setup() runs the screen's onCreate.
        Backend.start();
        Device.installThisApp(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(ActTest.class).setup().get();
    }

    /**
     * Depth-first, parent before children, children in order, so the list follows the layout
     * order. The login test relies on this when it takes fields 0 and 1.
     */
    private static <V extends View> List<V> all(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), type, into);
        }
        return into;
    }

    /**
     * Buttons are TextViews, so the first view whose whole text equals the label is clicked. The
     * looper is then drained so that posted messages run.
     */
    private static void tap(android.app.Activity activity, String text) {
        for (TextView view : all(activity.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (view.getText().toString().equals(text)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 1000 rounds of at least 10 ms each, so about ten seconds before it gives up.
        for (int i = 0; i < 1000; i++) {
            // Idling first runs the messages that worker threads posted since the last round.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The SDK page that the tapped button opens, as the system would start it. */
    private WaActivity pageOf(String button) throws Exception {
        tap(screen, button);
        Intent[] next = new Intent[1];
        // Robolectric records startActivity without launching it, so the recorded intent is polled
        // for and then built by hand. The one-slot array lets the lambda store the intent.
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        WaActivity activity = Robolectric.buildActivity(WaActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String pageName(WaActivity activity) {
        // The page is the first child of the content view, named by its class.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass().getSimpleName();
    }

    @Test
    public void loginAndLogoutButtonsReportTheirResults() throws Exception {
        // With no login yet, logout only toasts "您还没有登录" (not logged in).
        tap(screen, "注销");
        assertEquals("您还没有登录", ShadowToast.getTextOfLatestToast());

        Backend.createAccount("tester1", "secret1");
        WaActivity login = pageOf("登录");
        assertEquals("ViewPayLoginDialog", pageName(login));
        List<EditText> fields = all(login.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(0).setText("tester1");
        fields.get(1).setText("secret1");
        tap(login, ResourceManager.getInstance().getString(0x811ee05b));
        // A successful login toasts the text "0".
        waitFor(() -> ShadowToast.showedToast("0"));

        tap(screen, "注销");
        // "登录状态清除成功" means the login state was cleared.
        waitFor(() -> ShadowToast.showedToast("登录状态清除成功"));

        // A device account of the SDK's type whose token cannot be fetched keeps its token.
        shadowOf(AccountManager.get(screen)).addAccount(new Account("tester1", AccountConstants.ACCOUNT_TYPE));
        tap(screen, "注销");
        // "登录状态清除失败" means clearing failed.
        waitFor(() -> ShadowToast.showedToast("登录状态清除失败"));
    }

    @Test
    public void payStyleToggleAndPageButtonsOpenTheirPages() throws Exception {
        tap(screen, "切换为快捷支付方式");
        assertEquals(LayoutStyle.simple, SdkManager.getInstance().getAppInfo().getLayoutStyle());
        tap(screen, "切换为大众付方式");
        assertEquals(LayoutStyle.common, SdkManager.getInstance().getAppInfo().getLayoutStyle());
        // After switching to the common style, the button offers the quick style again.
        assertEquals("切换为快捷支付方式", screen.payModeButton.getText().toString());

        WaActivity coinData = pageOf("计费点数据");
        assertEquals("ViewPayInputPass", pageName(coinData));
        // Some text on the page must include "50.0".
        assertTrue(all(coinData.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream()
                .anyMatch(v -> v.getText().toString().contains("50.0")));
        // The "空Action" button opens ViewPayLog.
        assertEquals("ViewPayLog", pageName(pageOf("空Action")));
    }
}
