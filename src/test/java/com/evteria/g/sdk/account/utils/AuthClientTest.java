/*
 * Registers accounts through SdkApi and logs in through AuthClient against Backend. It checks that
 * only the right password and session key are accepted.
 */
package com.evteria.g.sdk.account.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.evteria.game.sdk.AuthResult;
import com.evteria.game.sdk.ResourceManager;
import com.evteria.sdk.protocol.MsisdnState;
import com.evteria.sdk.protocol.OrderCache;
import com.evteria.sdk.protocol.SdkApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;
import standin.Device;

/** Registration and login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthClientTest {
    private Context context;

    @Before
    public void setUp() {
        // Backend is started before every test.
        Backend.start();
        context = RuntimeEnvironment.getApplication();
        Device.installThisApp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void registeredAccountLogsInWithItsPasswordOnly() throws Exception {
        // A nanoTime suffix gives each run a fresh account name.
        String name = "reg" + System.nanoTime();
        String tokenType = ResourceManager.getInstance().getString(360082052);
        MsisdnState registered = SdkApi.registerAccount(context, name, "secret1", "");
        // 200 is the same success code that RegistThread checks.
        assertEquals(200, registered.getCode());

        AuthResult result = AuthClient.login(context, name, "secret1", tokenType);
        assertEquals(name, result.getAccountId());
        // The login's token and session must parse back into an OrderCache naming the same
        // account.
        OrderCache session = OrderCache.parseAndSave(result.getToken(), result.getSession());
        assertEquals(name, session.getAccountName());
        assertNotNull(AuthClient.autoLogin(context, name, session.getSessionKey()));

        // fail() throws an AssertionError, which is not an AuthException. It therefore escapes the
        // catch and fails the test.
        try {
            AuthClient.login(context, name, "secret2", tokenType);
            fail("wrong password accepted");
        } catch (AuthException expected) {
        }
        try {
            AuthClient.autoLogin(context, name, "not-the-session");
            fail("wrong session accepted");
        } catch (AuthException expected) {
        }
    }

    /**
     * & and = separate fields in form-encoded data. If either were sent unescaped, the stored
     * password would differ and the login with the full password would fail.
     */
    @Test
    public void passwordWithAmpersandAndEqualsSignRegistersWhole() throws Exception {
        String name = "amp" + System.nanoTime();
        assertEquals(200, SdkApi.registerAccount(context, name, "pa&ss=1", "").getCode());
        AuthResult result = AuthClient.login(context, name, "pa&ss=1", ResourceManager.getInstance().getString(360082052));
        assertEquals(name, result.getAccountId());
    }
}
