/*
 * Checks phone-card charges. The demo game's card form refuses an empty number or password, and a
 * filled card reaches the card gateway, whose refusal code shows in the toast. Two more cases are
 * covered: a refusal that arrives before buyCard's thread waits, and the masking of the password
 * on the SDK's own card page.
 */
package com.evteria.sdk.ui.actlayout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.evteria.game.sdk.ActionCodes;
import com.evteria.game.sdk.SdkManager;
import com.evteria.sdk.entry.CardBuyInfo;
import com.evteria.sdk.entry.Carrier;
import com.evteria.sdk.ui.WaActivity;
import com.example.wagamecenrtersdkdemo.OnlineThrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Phone-card charges (buyCard): the input checks, then the card gateway stand-in's refusal; the SDK's card page. */
@RunWith(RobolectricTestRunner.class)
public class CardPayTest {

    private static void charge(PayDriver driver, String number, String password, String toast) throws Exception {
        // Reset first so that a toast left by an earlier attempt cannot match.
        ShadowToast.reset();
        driver.type(0, number);
        driver.type(1, password);
        driver.tap("充值卡购买");
        driver.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cardChargeChecksItsInputAndEndsWithTheGatewaysFailureCode() throws Exception {
        PayDriver.loginWithBalance(0);
        PayDriver driver = new PayDriver(OnlineThrActivity.class);
        // Leaving either field empty gives the same toast.
        charge(driver, "", "123456789012345678", "请输入卡号或密码");
        charge(driver, "12345678901234567", "", "请输入卡号或密码");
        // A CMCC card of 12 digits fits none of the operator's lengths.
        charge(driver, "123456789012", "12345678", "购买失败:-20004");
        // These lengths pass the check, so the code now comes from the gateway: -20000 rather than
        // -20004.
        charge(driver, "12345678901234567", "123456789012345678", "购买失败:-20000");
    }

    @Test
    public void aRefusalBeforeTheChargeThreadWaitsIsStillReported() throws Exception {
        PayDriver.loginWithBalance(0);
        PageDriver.SlowGame game = Robolectric.buildActivity(PageDriver.SlowGame.class).setup().get();
        PageDriver.Result result = new PageDriver.Result();
        SdkManager.buyCard(game, new CardBuyInfo("123456789012", "12345678", "order1", "cpUserInfo", Carrier.CMCC, 10), result);
        // The 12-digit CMCC card is refused with -20004, the same code as in the form test, and
        // the code must reach result even though the refusal can come before the thread waits.
        PageDriver.releaseAfter(game, PageDriver.open(PageDriver.next(game)), result);
        assertEquals(-20004, (int) result.code);
    }

    @Test
    public void theSdkCardPageMasksTheCardPassword() throws Exception {
        PayDriver.loginWithBalance(0);
        WaActivity activity = PageDriver.open(new Intent(RuntimeEnvironment.getApplication(), WaActivity.class)
                .putExtra(ActionCodes.EXTRA_ACTION, ActionCodes.PAGE_CARD_PAY));
        ViewPubPayForCard page = PageDriver.page(activity);
        PageDriver.type(page, 1, "12345678");
        // The password field is child 2 of cardForm. Its layout text holds what is drawn: eight
        // bullets for eight characters.
        TextView password = (TextView) page.cardForm.getChildAt(2);
        assertEquals("\u2022".repeat(8), password.getLayout().getText().toString());
    }
}
