/*
 * Drives ActionTransfor.startAction from a worker thread and checks what the started page sends
 * back to the callback. WaitingTask starts the action and then waits on itself until onAction
 * hands it a DataAction. Meanwhile the test finds the started intent, builds the WaActivity for it
 * and acts on the page, then joins the task to read its result.
 */
package com.evteria.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import com.evteria.g.sdk.ui.ActionCallback;
import com.evteria.game.sdk.ActionCodes;
import com.evteria.sdk.ui.ActionTransfor.DataAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A waiting task opens a page through ActionTransfor.startAction and gets the page's outcome. */
@RunWith(RobolectricTestRunner.class)
public class PageActionTest {

    /** Waits on a worker thread for its action's result, as BuyTask and ActionWaiter do. */
    static class WaitingTask extends Thread implements ActionCallback {
        private final String action;
        private final Bundle extras;
        DataAction result;

        WaitingTask(String action, Bundle extras) {
            this.action = action;
            this.extras = extras;
        }

        /**
         * Stores the result and wakes run under the same lock that run waits on.
         */
        @Override
        public void onAction(DataAction data) {
            synchronized (this) {
                result = data;
                notifyAll();
            }
        }

        @Override
        public void run() {
            ActionTransfor.startAction(RuntimeEnvironment.getApplication(), action, new DataAction(extras), this, true);
            synchronized (this) {
                // result is checked under the lock before each wait, so a result delivered before
                // run gets here is not missed, and a spurious wakeup just waits again.
                while (result == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        // An interrupted task ends with result still null.
                        return;
                    }
                }
            }
        }
    }

    /**
     * Polls the application's started activities up to 500 times with 10 ms sleeps, about 5
     * seconds, and fails with AssertionError when none appears.
     */
    private static Intent startedActivity() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        throw new AssertionError("no page started");
    }

    private static WaitingTask start(String action, Bundle extras) {
        WaitingTask task = new WaitingTask(action, extras);
        task.start();
        return task;
    }

    private static WaActivity openPage(Intent intent) {
        WaActivity activity = Robolectric.buildActivity(WaActivity.class, intent).setup().get();
        // Runs the messages the page posted to the main looper during setup before the test acts
        // on it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first search; the first TouchFeedbackButton in child order is the one the test clicks.
     */
    private static TouchFeedbackButton findButton(View view) {
        if (view instanceof TouchFeedbackButton) return (TouchFeedbackButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TouchFeedbackButton button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) return button;
            }
        }
        return null;
    }

    private static Bundle coinData() {
        Bundle extras = new Bundle();
        extras.putString("CoinName", "gold");
        extras.putInt("mili", 100);
        extras.putDouble("userBanlance", 10.0);
        return extras;
    }

    @Test
    public void payPageResultReachesTheWaitingTask() throws Exception {
        WaitingTask task = start(ActionCodes.COIN_DATA, coinData());
        Intent intent = startedActivity();
        assertEquals(WaActivity.class.getName(), intent.getComponent().getClassName());
        WaActivity activity = openPage(intent);

        findButton(activity.getWindow().getDecorView()).performClick();
        // join waits at most 5 seconds; if the task never got a result, task.result is null and
        // the assertions below fail.
        task.join(5000);
        // The clicked button reports ACTION_OK with status 0 and returns the extras, including the
        // coin name that was sent in.
        assertEquals(ActionResult.ACTION_OK, task.result.result);
        assertEquals(0, task.result.status);
        assertEquals("gold", task.result.extras.getString("CoinName"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOrAnUnknownPageEndsTheActionAsCancelled() throws Exception {
        WaitingTask task = start(ActionCodes.COIN_DATA, coinData());
        WaActivity activity = openPage(startedActivity());
        // Back is sent as a down event and then an up event, and it ends the action as
        // ACTION_CANCEL with status -12.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        task.join(5000);
        assertEquals(ActionResult.ACTION_CANCEL, task.result.result);
        assertEquals(-12, task.result.status);
        assertTrue(activity.isFinishing());

        // CardPayTask sends "" when it has no card; no page exists under such a code.
        task = start("", new Bundle());
        // Only create() is run. For the empty code no page is built, and the activity finishes
        // while reporting a cancel.
        activity = Robolectric.buildActivity(WaActivity.class, startedActivity()).create().get();
        task.join(5000);
        assertEquals(ActionResult.ACTION_CANCEL, task.result.result);
        assertTrue(activity.isFinishing());
    }
}
