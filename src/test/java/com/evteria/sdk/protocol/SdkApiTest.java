package com.evteria.sdk.protocol;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;

import com.evteria.g.sdk.account.utils.AuthClient;
import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.entry.ChargeMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

/** SdkApi calls of a logged-in account against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkApiTest {
    private Context context;
    private String name;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        context = RuntimeEnvironment.getApplication();
        // an installed app has a signing certificate and an icon; Robolectric's package manager leaves them out
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        shadowOf(context.getPackageManager()).setApplicationIcon(context.getPackageName(), new ColorDrawable());
        name = "api" + System.nanoTime();
        Backend.createAccount(name, "pw");
        AuthResult login = AuthClient.login(context, name, "pw", ResourceManager.getInstance().getString(360082052));
        OrderCache.parseAndSave(login.getUid(), login.getSession());
    }

    @After
    public void tearDown() {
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
        assertNull(SdkApi.queryBalance(context));
        Backend.setBadSignatures(false);
        assertEquals(7.0, SdkApi.queryBalance(context), 0.0);
    }

    @Test
    public void ordersAndChargesStayUnpaidUntilMarkedPaid() {
        ChargeInfo channelOrder = SdkApi.queryPayChannel(context, "p1", "product one", 6);
        assertFalse(channelOrder.isEnabled());
        assertEquals(6, channelOrder.getAmount());
        assertNotEquals(200, SdkApi.queryOrder(context, channelOrder.getName(), null).getAppId());
        Backend.markOrderPaid(channelOrder.getName());
        assertEquals(200, SdkApi.queryOrder(context, channelOrder.getName(), null).getAppId());

        PayProduct product = SdkApi.queryProduct(context, "", "serial", 9);
        assertFalse(product.isEnabled());
        assertNotEquals(200, SdkApi.queryOrder(context, product.getName(), null).getAppId());

        ChargeOrder order = ChargeOrder.createOrder(context, PayType.cardpay, ChargeMode.CHARGE_ONLY, null, 10, "game");
        Credentials charge = SdkApi.getAccountInfo(context, order);
        assertEquals(TradeStatus.WAIT_BUYER_PAY, SdkApi.queryChargeOrder(context, charge.getUsername()).getChargeStatus());
        Backend.markChargePaid(charge.getUsername());
        QueryChargeOrderResult paid = SdkApi.queryChargeOrder(context, charge.getUsername());
        assertEquals(TradeStatus.TRADE_SUCCESS, paid.getChargeStatus());
        assertEquals(1000, paid.getChargeFee());
    }
}
