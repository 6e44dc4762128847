package com.evteria.sdk.ui.actlayout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evteria.game.sdk.BuyCallback;
import com.evteria.game.sdk.CardBuyCallback;
import com.evteria.game.sdk.ResultCallback;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.ui.WaActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.Backend;
import standin.Device;

/** Drives the SDK pages as a user would: opens the activity a page started, types, taps and waits. */
final class PageDriver {
    /** What the game's ResultCallback, BuyCallback or CardBuyCallback got; null until it is called. */
    static final class Result implements ResultCallback, BuyCallback, CardBuyCallback {
        volatile Integer code;

        @Override
        public void onResult(int resultCode) {
            code = resultCode;
        }

        @Override
        public void onBuyResult(int resultCode) {
            code = resultCode;
        }

        @Override
        public void onCardBuyResult(int resultCode) {
            code = resultCode;
        }
    }

    /**
     * A game activity whose startActivity, called on the SDK task's thread, returns only after release:
     * the page can report back before that thread waits for it.
     */
    static class SlowGame extends Activity {
        final CountDownLatch release = new CountDownLatch(1);

        @Override
        public void startActivity(Intent intent) {
            super.startActivity(intent);
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private PageDriver() {}

    /** The backend stand-in, and the signing certificate and icon that an installed app has. */
    static void setUp() {
        Backend.start();
        Device.installThisApp(RuntimeEnvironment.getApplication());
    }

    /** SdkManager.login from a game activity, as the demo's login button calls it; returns the login page's activity. */
    static WaActivity login(Result result) throws Exception {
        SdkManager.login(Robolectric.buildActivity(Activity.class).setup().get(), result);
        return open(next(null));
    }

    /** The next activity started by from (or by anyone, when null), waiting for worker threads. */
    static Intent next(Activity from) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity()) != null);
        return found[0];
    }

    static WaActivity open(Intent intent) {
        WaActivity activity = Robolectric.buildActivity(WaActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    static <T> T page(Activity activity) {
        return (T) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Hands the result of a finished child to the page that started it with requestCode, as the system does. */
    static void returnResult(Activity parent, int requestCode, Activity child) {
        ReflectionHelpers.callInstanceMethod(parent, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, shadowOf(child).getResultCode()),
                ClassParameter.from(Intent.class, shadowOf(child).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(View root, int index, String text) {
        edits(root, new ArrayList<EditText>()).get(index).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the name and password into the login page and taps its confirm button. */
    static void submitLogin(WaActivity activity, String name, String password) {
        ViewPayLoginDialog page = page(activity);
        type(page, 0, name);
        type(page, 1, password);
        tap(activity, page.loginView.getConfirmButtonId());
    }

    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets worker threads run and the main looper handle what they post, until done says so (10 s at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    static void waitFor(Result result) throws Exception {
        waitFor(() -> result.code != null);
    }

    /** Once the page has finished (and so reported back), lets the SDK task's thread go on; waits for its result. */
    static void releaseAfter(SlowGame game, Activity page, Result result) throws Exception {
        waitFor(page::isFinishing);
        game.release.countDown();
        waitFor(result);
    }

    private static List<EditText> edits(View view, List<EditText> into) {
        if (view instanceof EditText) {
            into.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                edits(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
