/*
 * Walks registration from the login page with PageDriver. It opens registration, views and leaves
 * the agreement page, and registers the proposed account. It then hands each finished page's
 * result back by hand until the login page logs the new account in and the callback gets 0.
 */
package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.component.ResultCard;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.ui.WaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registration opened from the login page, with its agreement page, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationPageTest {

    @Test
    public void registrationFromTheLoginPageCreatesAnAccountThatLogsIn() throws Exception {
        PageDriver.setUp();
        PageDriver.Result result = new PageDriver.Result();
        WaActivity login = PageDriver.login(result);
        ViewPayLoginDialog loginPage = PageDriver.page(login);
        // The login page's left button starts the registration activity, which next(login) takes
        // from that activity's queue.
        PageDriver.tap(login, loginPage.loginView.getLeftButtonId());
        WaActivity regist = PageDriver.open(PageDriver.next(login));
        ViewRegistPage registPage = PageDriver.page(regist);

        PageDriver.tap(regist, registPage.formView.getAgreementId());
        WaActivity agreement = PageDriver.open(PageDriver.next(regist));
        ViewWaliAgreement agreementPage = PageDriver.page(agreement);
        // The agreement page loads the address that the SDK holds under that resource id.
        assertEquals(ResourceManager.getInstance().getString(928210746),
                shadowOf(agreementPage.webView).getLastLoadedUrl());
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back finishes the agreement page, and no result is handed back for it.
        assertTrue(agreement.isFinishing());

        // The page proposes a free account name; the user adds a password and registers.
        PageDriver.tap(regist, registPage.formView.getSendButtonId());
        // The proposed name is read from the form's phone field, which the send button filled.
        String account = registPage.formView.getPhone();
        // Index 1 counts EditTexts depth first, so it is the password field that follows the name.
        PageDriver.type(registPage, 1, "pass01");
        PageDriver.tap(regist, registPage.formView.getSubmitButtonId());
        WaActivity done = PageDriver.open(PageDriver.next(regist));
        ResultCard card = PageDriver.find(done.getWindow().getDecorView(), ResultCard.class);
        PageDriver.tap(done, card.getConfirmButtonId());
        // PageDriver plays the system here: the result page's result goes to the registration page
        // under request code 3, and that finishes the registration page.
        PageDriver.returnResult(regist, 3, done);
        assertTrue(regist.isFinishing());

        // Back on the login page with the new account filled in, the login runs by itself.
        PageDriver.returnResult(login, 3, regist);
        PageDriver.waitFor(result);
        assertEquals(0, (int) result.code);
        assertEquals(account, OrderCache.getCurrent().getAccountName());
    }
}
