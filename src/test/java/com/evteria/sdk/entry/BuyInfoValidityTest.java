/*
 * Checks the validity rules of the two purchase infos: an online purchase needs a serial and an
 * amount from 1 to 9999, and an offline one also needs a password.
 */
package com.evteria.sdk.entry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules on which SdkManager.buyOnline / buyOffline refuse a purchase. */
public class BuyInfoValidityTest {

    @Test
    public void onlineNeedsSerialAndAmountFromOneTo9999() {
        WaBuyInfoOnline info = new WaBuyInfoOnline();
        info.setAmount(10);
        assertFalse(info.isValid());
        info.setSerial("p1");
        assertTrue(info.isValid());
        info.setAmount(0);
        assertFalse(info.isValid());
        // 10000 is the first amount past the range, and 9999, its top, is accepted again.
        info.setAmount(10000);
        assertFalse(info.isValid());
        info.setAmount(9999);
        assertTrue(info.isValid());
    }

    @Test
    public void offlineAlsoNeedsPassword() {
        WaBuyInfoOffline info = new WaBuyInfoOffline();
        info.setSerial("p1");
        info.setAmount(1);
        assertFalse(info.isValid());
        info.setPassword("pw");
        assertTrue(info.isValid());
        info.setAmount(10000);
        assertFalse(info.isValid());
    }
}
