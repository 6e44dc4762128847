package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evteria.sdk.ui.WaActivity;
import com.example.wagamecenrtersdkdemo.OnlineSecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Buying coins (buyOnline, common style): the pay page, its answer from the backend stand-in, and Back. */
@RunWith(RobolectricTestRunner.class)
public class CoinPurchaseTest {

    private PayDriver buy(String amount) throws Exception {
        PayDriver driver = new PayDriver(OnlineSecActivity.class);
        driver.type(0, amount);
        driver.tap("购买");
        boolean ok = driver.until(() -> driver.top() instanceof WaActivity && driver.shows("s1723672467"), 3000);
        System.out.println("DUMP " + driver.dump());
        assertTrue(ok);
        return driver;
    }

    @Test
    public void payPageShowsAmountAndBalanceAndAnUnpaidOrderFails() throws Exception {
        PayDriver.loginWithBalance(100);
        PayDriver driver = buy("10");
        assertTrue(driver.shows("10.0s-1569336216"));
        assertTrue(driver.shows("s1723672467 100.0"));
        driver.tap("s-787089729");
        assertTrue(driver.until(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void anOrderMarkedPaidSucceeds() throws Exception {
        PayDriver.loginWithBalance(100);
        PayDriver driver = buy("10");
        Backend.markOrderPaid(driver.view(ViewPubPayWaitPage.class).getOrderId());
        driver.tap("s-787089729");
        assertTrue(driver.until(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void backOnThePayPageCancelsAndAnEmptyAmountStartsNothing() throws Exception {
        PayDriver.loginWithBalance(100);
        PayDriver empty = new PayDriver(OnlineSecActivity.class);
        empty.tap("购买");
        assertTrue(!empty.until(() -> empty.top() instanceof WaActivity, 500));

        PayDriver driver = buy("10");
        driver.back();
        assertTrue(driver.until(() -> "取消购买".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(OnlineSecActivity.class, driver.top().getClass());
    }
}
