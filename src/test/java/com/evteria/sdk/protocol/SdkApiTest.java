/*
 * Runs SdkApi calls for one logged-in account against Backend: the balance, orders, charges,
 * refused server signatures, and an expired token that sends the user back through the login page.
 * setUp creates a fresh account, logs it in with AuthClient and stores the token with
 * OrderCache.parseAndSave, which the later SdkApi calls use. tearDown turns bad signatures off
 * again.
 */
package com.evteria.sdk.protocol;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evteria.g.sdk.account.utils.AuthClient;
import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.component.InputPanelView;
import com.evteria.sdk.entry.ChargeMode;
import com.evteria.sdk.ui.WaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.Device;

/** SdkApi calls of a logged-in account against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
    private Context context;
    private String name;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
        Device.installThisApp(RuntimeEnvironment.getApplication());
        // nanoTime gives each test its own account name, so balances and orders set by one test do
        // not show up in another.
        name = "api" + System.nanoTime();
        Backend.createAccount(name, "pw");
        AuthResult login = AuthClient.login(context, name, "pw", ResourceManager.getInstance().getString(360082052));
        OrderCache.parseAndSave(login.getToken(), login.getSession());
    }

    @After
    public void tearDown() {
        // Runs even when a test fails midway, so bad signatures do not carry over into the next
        // test.
        Backend.setBadSignatures(false);
    }

    @Test
    public void serviceIsAvailableAndReportsTheBalance() {
        assertTrue(SdkApi.isAvailable(context));
        Backend.setBalance(name, 42.5);
        assertEquals(42.5, SdkApi.queryBalance(context), 0.0);
    }

    @Test
    public void answerWithBadServerSignatureGivesNoResult() {
        Backend.setBalance(name, 7);
        Backend.setBadSignatures(true);
        // With bad signatures the answer gives no balance and the call returns null; once they are
        // off, the same call returns 7.0.
        assertNull(SdkApi.queryBalance(context));
        Backend.setBadSignatures(false);
        assertEquals(7.0, SdkApi.queryBalance(context), 0.0);
    }

    @Test
    public void ordersAndChargesStayUnpaidUntilMarkedPaid() {
        ChargeInfo channelOrder = SdkApi.queryPayChannel(context, "p1", "product one", 6);
        assertFalse(channelOrder.isEnabled());
        assertEquals(6, channelOrder.getAmount());
        // queryOrder gives code 200 only after Backend marks the order paid; before that any other
        // code counts as unpaid.
        assertNotEquals(200, SdkApi.queryOrder(context, channelOrder.getName(), null).getResultCode());
        Backend.markOrderPaid(channelOrder.getName());
        assertEquals(200, SdkApi.queryOrder(context, channelOrder.getName(), null).getResultCode());

        PayProduct product = SdkApi.queryProduct(context, "", "serial", 9);
        assertFalse(product.isEnabled());
        assertNotEquals(200, SdkApi.queryOrder(context, product.getName(), null).getResultCode());

        ChargeOrder order = ChargeOrder.createOrder(context, PayType.cardpay, ChargeMode.CHARGE_ONLY, null, 10, "game");
        Credentials charge = SdkApi.createChargeOrder(context, order);
        assertEquals(TradeStatus.WAIT_BUYER_PAY, SdkApi.queryChargeOrder(context, charge.getChargeOrderId()).getChargeStatus());
        Backend.markOrderPaid(charge.getChargeOrderId());
        QueryChargeOrderResult paid = SdkApi.queryChargeOrder(context, charge.getChargeOrderId());
        assertEquals(TradeStatus.TRADE_SUCCESS, paid.getChargeStatus());
        // The charge order was created for 10 and reports a fee of 1000, a factor of 100 between
        // the two.
        assertEquals(1000, paid.getChargeFee());
    }

    @Test
    public void expiredTokenMakesTheClientLogInAgainAndRepeat() throws Exception {
        Backend.setBalance(name, 3);
        Backend.expireTokens(name);
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        Double[] balance = new Double[1];
        // queryBalance runs on its own thread because it does not return until the login is done,
        // and that login needs the main looper, which this thread keeps idling.
        Thread call = new Thread(() -> balance[0] = SdkApi.queryBalance(game));
        call.start();
        Intent login = null;
        // Polls for up to about 5 seconds (500 rounds of 10 ms), idling the main looper each round
        // so the request for the login page gets posted and started.
        for (int i = 0; i < 500 && login == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(login);
        WaActivity page = Robolectric.buildActivity(WaActivity.class, login).setup().get();
        InputPanelView panel = find(page.getWindow().getDecorView());
        panel.setAccount(name);
        panel.setPassword("pw");
        page.findViewById(panel.getConfirmButtonId()).performClick();
        // Waits up to about 10 seconds for the call to finish; a balance of 3.0 shows the request
        // was repeated after the new login.
        for (int i = 0; i < 1000 && call.isAlive(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3.0, balance[0], 0.0);
    }

    /**
     * Depth-first search of the view tree; returns the first InputPanelView in child order, or
     * null when there is none.
     */
    private static InputPanelView find(View view) {
        if (view instanceof InputPanelView) {
            return (InputPanelView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            InputPanelView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
