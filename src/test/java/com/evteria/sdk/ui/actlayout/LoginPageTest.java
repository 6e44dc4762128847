package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.ui.WaActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The login page opened by SdkManager.login, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with a Result whose code is
     * null.
     */
    private final PageDriver.Result result = new PageDriver.Result();

    @Before
    public void setUp() {
        PageDriver.setUp();
    }

    /**
     * The expected texts come from the same resource lookup the SDK uses, so the checks hold
     * whatever those strings are.
     */
    private static String text(int id) {
        return ResourceManager.getInstance().getString(id);
    }

    /**
     * Polls for up to 1000 rounds of 10 ms. equals is called on the expected text, so a null
     * latest toast only fails that round.
     */
    private static void waitForToast(String text) throws Exception {
        PageDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void knownAccountLogsInAndTheSavedLoginIsRestored() throws Exception {
        Backend.createAccount("alice01", "secret1");
        WaActivity activity = PageDriver.login(result);
        PageDriver.submitLogin(activity, "alice01", "secret1");
        PageDriver.waitFor(result);
        assertEquals(0, (int) result.code);
        assertEquals(String.format(text(-1655221111), "alice01"), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A new start reads the login back from its file; the login page offers it and logs in with its session.
        File file = new File(SdkManager.getInstance().getContext().getFilesDir(), text(125727015));
        // The bytes are read before clear and written back after it, so restoreFromFile reads the
        // login saved by the first run whatever clear does to the file.
        byte[] saved = Files.readAllBytes(file.toPath());
        OrderCache.clear();
        Files.write(file.toPath(), saved);
        OrderCache.restoreFromFile();
        assertEquals("alice01", OrderCache.getCurrent().getAccountName());
        PageDriver.Result again = new PageDriver.Result();
        activity = PageDriver.login(again);
        ViewPayLoginDialog page = PageDriver.page(activity);
        assertEquals("alice01", page.loginView.getAccount());
        // Nothing is typed: the confirm button uses the account the page was filled with.
        PageDriver.tap(activity, page.loginView.getConfirmButtonId());
        PageDriver.waitFor(again);
        assertEquals(0, (int) again.code);
    }

    @Test
    public void wrongPasswordIsRefusedOnThePageAndBackEndsInFailure() throws Exception {
        Backend.createAccount("carol01", "right1");
        WaActivity activity = PageDriver.login(result);
        // find walks the views depth first and returns the first EditText, which is the name field
        // (index 0 for PageDriver.type).
        PageDriver.find(activity.getWindow().getDecorView(), EditText.class).requestFocus(); // the user taps the name field
        PageDriver.submitLogin(activity, "carol01", "wrong1");
        waitForToast(text(798744236));
        assertFalse(activity.getWindow().getDecorView().findFocus() instanceof EditText); // the submit takes the focus off the fields
        assertFalse(activity.isFinishing());
        // The callback has not been called while the page stays open after the refusal.
        assertNull(result.code);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PageDriver.waitFor(result);
        // Back after a refused login gives the same -12 that the held-thread test expects.
        assertEquals(-12, (int) result.code);
    }

    @Test
    public void backBeforeTheLoginThreadWaitsStillEndsInCancel() throws Exception {
        // SlowGame's startActivity blocks the SDK task's thread until it is released, so the page
        // finishes before that thread starts waiting for it.
        PageDriver.SlowGame game = Robolectric.buildActivity(PageDriver.SlowGame.class).setup().get();
        SdkManager.login(game, result);
        WaActivity activity = PageDriver.open(PageDriver.next(game));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PageDriver.releaseAfter(game, activity, result);
        assertEquals(-12, (int) result.code);
    }

    @Test
    public void emptyNameOrPasswordGetsThePageCheck() throws Exception {
        WaActivity activity = PageDriver.login(result);
        PageDriver.submitLogin(activity, "", "secret1");
        waitForToast(text(798744237));

        // The toast is reset so that the second wait cannot be met by the first submit's toast,
        // which has the same text.
        ShadowToast.reset();
        PageDriver.submitLogin(activity, "dave01", "");
        waitForToast(text(798744237));
        assertFalse(activity.isFinishing());
        assertNull(result.code);
    }
}
