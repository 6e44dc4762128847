/*
 * Walks the account pages through WaActivity with PageDriver, using accounts made on Backend. The
 * first test goes from the registration result page to phone entry, code entry and the success
 * page, then hands each page's result back to the page that opened it. The second opens the
 * forgot-password page from login. After logging in with a phone-bound account, it opens the
 * modify-password page from the welcome banner, and it checks the URL each web page loaded.
 */
package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.RelativeLayout;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.component.InputFormView;
import com.evteria.sdk.component.PromoCardView;
import com.evteria.sdk.component.ResultCard;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.SdkApi;
import com.evteria.sdk.ui.WaActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.Backend;

/** The phone-binding pages and the forgot- and modify-password pages, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingPagesTest {

    @Before
    public void setUp() {
        PageDriver.setUp();
    }

    @Test
    public void bindingPagesBindThePhoneToTheNewAccount() throws Exception {
        Backend.createAccount("erin01", "pw1");
        // The registration result page, as registration opens it; its settings button leads to the binding pages.
        WaActivity registResult = PageDriver.open(new Intent(RuntimeEnvironment.getApplication(), WaActivity.class)
                .putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_REGIST_RESULT)
                .putExtra("account", new String[] {"erin01", "pw1"}).putExtra("from", "reg"));
        PageDriver.tap(registResult,
                PageDriver.find(registResult.getWindow().getDecorView(), ResultCard.class).getSettingButtonId());
        WaActivity phone = PageDriver.open(PageDriver.next(registResult));
        PageDriver.type(PageDriver.page(phone), 0, "13800001234");
        PageDriver.tap(phone, PageDriver.find(phone.getWindow().getDecorView(), InputFormView.class).getActionButtonId());

        WaActivity binding = PageDriver.open(PageDriver.next(phone));
        ViewBindingResult bindingPage = PageDriver.page(binding);
        // Waits until the page's progressDialog is cleared before typing the code, so no input is
        // given while that dialog is shown.
        PageDriver.waitFor(() -> bindingPage.progressDialog == null);
        PageDriver.type(bindingPage, 0, "1234");
        PageDriver.tap(binding, bindingPage.buttonBar.getConfirmButtonId());
        WaActivity success = PageDriver.open(PageDriver.next(binding));
        PageDriver.tap(success, PageDriver.find(success.getWindow().getDecorView(), PromoCardView.class).getActionButtonId());
        // The success page's action button ends it with RESULT_OK, which the returnResult calls
        // below pass on.
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());

        // The account travels back through every page to the registration result, which closes.
        PageDriver.returnResult(binding, 5, success);
        PageDriver.returnResult(phone, 5, binding);
        PageDriver.returnResult(registResult, 5, phone);
        assertTrue(registResult.isFinishing());
        assertEquals("erin01", shadowOf(registResult).getResultIntent().getStringArrayExtra("account")[0]);
        assertEquals(409, SdkApi.queryByPhone(registResult, "13800001234").getCode()); // now bound
    }

    @Test
    public void forgotAndModifyPasswordPagesOpenTheirWebPages() throws Exception {
        Backend.createAccount("fred01", "pw2");
        // Binding the phone first makes the later login one with a bound phone, which the welcome
        // banner further down depends on.
        SdkApi.bindAccount(RuntimeEnvironment.getApplication(), "fred01", "0000", "13800005678");
        PageDriver.Result result = new PageDriver.Result();
        WaActivity login = PageDriver.login(result);
        ViewPayLoginDialog loginPage = PageDriver.page(login);
        // The login page's right button leads to the forgot-password page, whose web view loads
        // the address stored under resource id 183042184.
        PageDriver.tap(login, loginPage.loginView.getRightButtonId());
        ViewForgetPsss forget = PageDriver.page(PageDriver.open(PageDriver.next(login)));
        assertEquals(ResourceManager.getInstance().getString(183042184), shadowOf(forget.webView).getLastLoadedUrl());

        // After a login with a bound phone the welcome banner opens the modify-password page with its session.
        PageDriver.submitLogin(login, "fred01", "pw2");
        PageDriver.waitFor(result);
        // The login reports code 0 before the test looks for the banner.
        assertEquals(0, (int) result.code);
        View[] banner = new View[1]; // posted by the login's thread after it reports the result
        PageDriver.waitFor(() -> {
            // mViews is WindowManagerGlobal's private list of window root views, read by
            // reflection. The banner is taken as the first child of a RelativeLayout root, and the
            // last such root in the list wins.
            for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
                banner[0] = root instanceof RelativeLayout ? ((ViewGroup) root).getChildAt(0) : banner[0];
            }
            return banner[0] != null;
        });
        banner[0].performClick();
        ViewModifyPass modify = PageDriver.page(PageDriver.open(PageDriver.next(null)));
        // The modify-password address is a format string filled with the session key that
        // OrderCache holds after this login.
        assertEquals(String.format(ResourceManager.getInstance().getString(-562708389),
                OrderCache.getCurrent().getSessionKey()), shadowOf(modify.webView).getLastLoadedUrl());
    }
}
