package com.evteria.game.sdk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/** Stats pings share the SDK's connection pool (6 per host) with every other request, so each must give its connection back. */
@RunWith(RobolectricTestRunner.class)
public class StatsPingTest {

    @Test
    public void statsPingsGiveTheirConnectionsBack() {
        Backend.start();
        String url = ResourceManager.getInstance().getString(2082995253) + "?ac=sdkregister";
        for (int i = 0; i < 8; i++) {
            assertTrue(SdkHelper.checkUrlReachable(url));
        }
    }
}
