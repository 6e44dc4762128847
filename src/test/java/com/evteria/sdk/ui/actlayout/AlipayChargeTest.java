package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertTrue;

import com.evteria.sdk.ui.WaActivity;
import com.example.wagamecenrtersdkdemo.OnlineSecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.alipay.AlipayStandIn;

/** Too little balance: the pay page offers a top-up, and the Alipay app's answer decides it. */
@RunWith(RobolectricTestRunner.class)
public class AlipayChargeTest {

    @Test
    public void alipayTopUpReachesTheAlipayStandInAndEndsNotPaid() throws Exception {
        PayDriver.loginWithBalance(0);
        AlipayStandIn.lastPayInfo = null;
        PayDriver driver = new PayDriver(OnlineSecActivity.class);
        driver.type(0, "10");
        driver.tap("购买");
        driver.await(() -> driver.top() instanceof WaActivity && driver.shows("s-1821407245"));
        driver.tap("s-490847380");
        driver.await(() -> driver.view(ViewSelectPay.class) != null && driver.shows("s-1717497900"));
        driver.tap("s-1717497900");
        driver.await(() -> driver.view(ViewPayForAli.class) != null);
        driver.type(0, "20");
        driver.tap("s-490847380");
        driver.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AlipayStandIn.lastPayInfo != null);
    }
}
