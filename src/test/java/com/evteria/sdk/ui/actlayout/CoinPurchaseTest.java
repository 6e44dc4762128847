/*
 * Buys coins through the demo game's buyOnline page. The SDK pay page shows the amount and
 * balance, and its confirm button ends with a failure or success toast, depending on whether
 * Backend has the order marked paid. Back on the page cancels, an empty amount opens no page, and
 * a Back before buyOnline's thread waits still ends with a cancel code.
 */
package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.WaBuyInfoOnline;
import com.evteria.sdk.ui.WaActivity;
import com.example.wagamecenrtersdkdemo.OnlineSecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Buying coins (buyOnline, common style): the pay page, its answer from the backend stand-in, and Back. */
@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseTest {

    /**
     * Enters the amount and taps the buy button, then waits until a WaActivity is on top showing
     * the pay page's text.
     */
    private PayDriver buy(String amount) throws Exception {
        PayDriver driver = new PayDriver(OnlineSecActivity.class);
        driver.type(0, amount);
        driver.tap("购买");
        driver.await(() -> driver.top() instanceof WaActivity && driver.shows("s1723672467"));
        return driver;
    }

    @Test
    public void payPageShowsAmountAndBalanceAndAnUnpaidOrderFails() throws Exception {
        PayDriver.loginWithBalance(100);
        PayDriver driver = buy("10");
        // The 10 typed in shows as 10.0, and the balance of 100 shows as 100.0.
        assertTrue(driver.shows("10.0s-1569336216"));
        assertTrue(driver.shows("s1723672467 100.0"));
        driver.tap("s-787089729");
        driver.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOrderMarkedPaidSucceeds() throws Exception {
        PayDriver.loginWithBalance(100);
        PayDriver driver = buy("10");
        // The order id shown by the wait page is marked paid before confirm, which turns the
        // failure toast into a success toast.
        Backend.markOrderPaid(driver.view(ViewPubPayWaitPage.class).getOrderId());
        driver.tap("s-787089729");
        driver.await(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backOnThePayPageCancelsAndAnEmptyAmountStartsNothing() throws Exception {
        PayDriver.loginWithBalance(100);
        PayDriver empty = new PayDriver(OnlineSecActivity.class);
        empty.tap("购买");
        // With no amount entered, no WaActivity comes on top within 1000 ms.
        assertFalse(empty.until(() -> empty.top() instanceof WaActivity, 1000));

        PayDriver driver = buy("10");
        driver.back();
        driver.await(() -> "取消购买".equals(ShadowToast.getTextOfLatestToast()));
        // After Back, the game's own activity is on top again.
        assertEquals(OnlineSecActivity.class, driver.top().getClass());
    }

    @Test
    public void backBeforeTheBuyThreadWaitsStillCancels() throws Exception {
        PayDriver.loginWithBalance(100);
        PageDriver.SlowGame game = Robolectric.buildActivity(PageDriver.SlowGame.class).setup().get();
        WaBuyInfoOnline info = new WaBuyInfoOnline();
        info.setSerial("serial1");
        info.setAmount(10);
        PageDriver.Result result = new PageDriver.Result();
        SdkManager.buyOnline(game, info, result);
        WaActivity page = PageDriver.open(PageDriver.next(game));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        PageDriver.releaseAfter(game, page, result);
        // A Back sent before the thread waits still gives result the code -18004.
        assertEquals(-18004, (int) result.code);
    }
}
