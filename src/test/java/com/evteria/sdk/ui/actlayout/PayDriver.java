package com.evteria.sdk.ui.actlayout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.evteria.basetool.io.HttpClientFactory;

import com.evteria.g.sdk.account.utils.AuthClient;
import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.OrderCache;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.Device;
import standin.alipay.AlipayStandIn;

/**
 * Test helper for the payment tests: plays the device's activity manager (starts the activities the
 * code starts, hands a finished activity's result to the one that asked for it) and idles the main
 * looper while the SDK's worker threads talk to the stand-ins.
 */
final class PayDriver {
    private static int accounts;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();

    /**
     * Starts the backend stand-in, registers the Alipay stand-in (the Alipay app looks installed) and
     * logs a new account with that balance in, as the login pages would.
     */
    static String loginWithBalance(double balance) throws Exception {
        System.setProperty("javax.net.ssl.trustStore", "stubs/server/gateway.p12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        HttpClientFactory.configure(null); // again, now that the trust store names the gateway's certificate
        PageDriver.setUp();
        Application app = RuntimeEnvironment.getApplication();
        Device.installAlipay(app);
        AlipayStandIn.setPaidForTest(false);
        String name = "buyer" + (++accounts) + "x" + System.nanoTime();
        Backend.createAccount(name, "secret1");
        Backend.setBalance(name, balance);
        AuthResult login = AuthClient.login(app, name, "secret1", ResourceManager.getInstance().getString(360082052));
        OrderCache.parseAndSave(login.getToken(), login.getSession());
        return name;
    }

    PayDriver(Class<? extends Activity> first) {
        stack.add(Robolectric.buildActivity(first).setup());
        requestCodes.add(-1);
    }

    Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the app until cond holds (true) or timeoutMs passes (false). */
    boolean until(BooleanSupplier cond, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** Runs the app until cond holds; fails with what shows after 10 s. */
    void await(BooleanSupplier cond) throws InterruptedException {
        if (!until(cond, 10000)) throw new AssertionError("not reached: " + dump());
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(stack.get(0).get()).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next.intent.getComponent() == null) continue;
            try {
                Class<? extends Activity> cls =
                        Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(cls, next.intent).setup());
                requestCodes.add(next.requestCode);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        while (stack.size() > 1 && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            done.pause().stop().destroy();
            if (requestCode >= 0) {
                shadowOf(top()).callOnActivityResult(requestCode, shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The visible text views of the top activity whose text contains text. */
    List<TextView> find(String text) {
        List<TextView> found = new ArrayList<>();
        collect(top().getWindow().getDecorView(), text, found);
        return found;
    }

    /** What the top activity shows, and the last toast. */
    String dump() {
        StringBuilder b = new StringBuilder(top().getClass().getSimpleName() + ":");
        for (TextView v : find("")) b.append(" [").append(v.getText()).append("]");
        return b.append(" toast=").append(ShadowToast.getTextOfLatestToast()).toString();
    }

    boolean shows(String text) {
        return !find(text).isEmpty();
    }

    /** Taps the view showing exactly text (or its clickable parent), a second after the last tap (ClickFilter). */
    void tap(String text) throws InterruptedException {
        Thread.sleep(1000);
        for (TextView view : find(text)) {
            if (view.getText().toString().equals(text)) {
                View target = view;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** Types into the n-th text field of the top activity. */
    void type(int n, String text) {
        List<TextView> fields = new ArrayList<>();
        for (TextView view : find("")) {
            if (view instanceof EditText) fields.add(view);
        }
        fields.get(n).setText(text);
    }

    /** The Back key, pressed and released on the top activity. */
    void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The first view of that class (e.g. the page) the top activity shows. */
    <T extends View> T view(Class<T> cls) {
        return PageDriver.find(top().getWindow().getDecorView(), cls);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
