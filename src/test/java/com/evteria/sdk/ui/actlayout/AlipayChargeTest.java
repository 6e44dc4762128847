package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;

import com.evteria.sdk.ui.WaActivity;
import com.example.wagamecenrtersdkdemo.OnlineSecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Semaphore;

import standin.alipay.AlipayStandIn;

/** Too little balance: the pay page offers a top-up, and the Alipay app's answer decides it. */
@RunWith(RobolectricTestRunner.class)
public class AlipayChargeTest {

    /** Too little balance for 10 on the game's pay page: its top-up, then the pay row showing row. */
    private static PayDriver alipayPage(String row) throws Exception {
        PayDriver driver = new PayDriver(OnlineSecActivity.class);
        driver.type(0, "10");
        driver.tap("购买");
        driver.await(() -> driver.top() instanceof WaActivity && driver.shows("s-1821407245"));
        driver.tap("s-490847380");
        driver.await(() -> driver.view(ViewSelectPay.class) != null && driver.shows(row));
        driver.tap(row);
        driver.await(() -> driver.view(ViewPayForAli.class) != null);
        return driver;
    }

    @Test
    public void alipayTopUpReachesTheAlipayStandInAndEndsNotPaid() throws Exception {
        PayDriver.loginWithBalance(0);
        AlipayStandIn.lastPayInfo = null;
        PayDriver driver = alipayPage("s-1717497900");
        driver.type(0, "20");
        driver.tap("s-490847380");
        driver.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AlipayStandIn.lastPayInfo != null);
    }

    /**
     * The WAP top-up's thread gets back from starting each of its pages (pay page, charge query) only
     * once the user has closed that page: the charge still goes on to its end.
     */
    @Test
    public void wapTopUpGoesOnWhenEachPageClosesBeforeTheTaskWaits() throws Exception {
        PayDriver.loginWithBalance(0);
        // No Alipay app: the WAP row comes first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.alipay.android.app");
        PayDriver driver = alipayPage("s79533836");
        ViewPayForAli page = driver.view(ViewPayForAli.class);
        // The page's context keeps the task's thread in startActivity until the test lets it go.
        Semaphore closed = new Semaphore(0);
        page.context = new ContextWrapper(page.context) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent);
                closed.acquireUninterruptibly();
            }
        };
        driver.type(0, "20");
        driver.tap("s-490847380");
        driver.await(() -> driver.view(ViewAliPayWeb.class) != null);
        ((PayResultJsInterface) shadowOf(driver.view(ViewAliPayWeb.class).webView).getJavascriptInterface("result"))
                .paySuccess();
        driver.await(() -> driver.view(ViewPayForAli.class) != null);
        closed.release();
        driver.await(() -> driver.view(ViewPayComForAli.class) != null);
        ViewPayComForAli query = driver.view(ViewPayComForAli.class);
        driver.top().findViewById(query.titleBar.getRightButtonId()).performClick();
        driver.await(() -> driver.view(ViewPayForAli.class) != null);
        closed.release();
        driver.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
