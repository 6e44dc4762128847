package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.LayoutStyle;
import com.evteria.sdk.entry.WaBuyInfoOffline;
import com.example.wagamecenrtersdkdemo.OnlineSecActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.alipay.AlipayStandIn;

/** The simple pay style: online buys go straight to the Alipay app, offline buys ask, then pay from the balance. */
@RunWith(RobolectricTestRunner.class)
public class PayStylesTest {

    /** Waits for a dialog other than previous (and not a progress dialog) and presses its positive button. */
    private static AlertDialog accept(PayDriver driver, AlertDialog previous) throws InterruptedException {
        // The latest dialog starts as null, so when previous is null the first real dialog ends
        // the wait. Progress dialogs shown while the SDK works are skipped.
        driver.await(() -> ShadowAlertDialog.getLatestAlertDialog() != previous
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void simpleStyleReachesItsPagesAndUnpaidOrdersFail() throws Exception {
        PayDriver.loginWithBalance(100);
        SdkManager.getInstance().getAppInfo().setLayoutStyle(LayoutStyle.simple);
        AlipayStandIn.lastPayInfo = null;
        PayDriver driver = new PayDriver(OnlineSecActivity.class);
        driver.type(0, "10");
        driver.tap("购买");
        driver.await(() -> driver.view(ViewPayWaitPage.class) != null);
        driver.await(() -> "购买失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AlipayStandIn.lastPayInfo != null);

        // 1 is a start value that the wait below treats as not answered yet.
        int[] result = {1};
        WaBuyInfoOffline coins = new WaBuyInfoOffline();
        coins.setSerial("order-1");
        coins.setPassword("com.game.code001");
        coins.setAmount(1);
        SdkManager.buyOffline(driver.top(), coins, code -> result[0] = code);
        // The inner call presses the first dialog, and the outer call waits for a dialog that
        // differs from it.
        accept(driver, accept(driver, null)); // the agreement, then the confirm dialog
        driver.await(() -> result[0] != 1);
        assertEquals(-18003, result[0]);
    }
}
