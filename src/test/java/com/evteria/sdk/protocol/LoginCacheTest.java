/*
 * Saves a login token and session key through OrderCache and snapshots the file it writes, then
 * restores that snapshot twice. With the same device id every field comes back; with another
 * device id nothing is restored. The device id is set on the telephony shadow, so this shows the
 * file is tied to it.
 */
package com.evteria.sdk.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.evteria.game.sdk.ResourceManager;
import com.evteria.game.sdk.SdkManager;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** OrderCache keeps the login on disk, encrypted, and restores it only on the device that wrote it. */
@RunWith(RobolectricTestRunner.class)
public class LoginCacheTest {

    @Test
    public void savedLoginIsRestoredOnlyForTheSameDevice() throws Exception {
        // The SDK keeps the context of the first application the JVM started.
        Application app = (Application) SdkManager.getInstance().getContext();
        // The permission is granted first so that the device id set below can be read through
        // TelephonyManager.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("111111111111111");

        JSONObject token = new JSONObject().put(ProtocolKeys.tokenIdKey, "tok1").put(ProtocolKeys.tokenSecretKey, "half")
                .put(ProtocolKeys.tokenUidKey, "42").put(ProtocolKeys.tokenAesKey, "AAAAAAAAAAAAAAAAAAAAAA..")
                .put(ProtocolKeys.tokenAccountKey, "alice").put(ProtocolKeys.tokenExpiryKey, 1700000000000L);
        // A longer earlier login on the same device must not leave its tail in the file.
        OrderCache.parseAndSave(token.toString(), "a-longer-earlier-session-key-0123456789");
        OrderCache.parseAndSave(token.toString(), "sess1");
        File file = new File(app.getFilesDir(), ResourceManager.getInstance().getString(125727015));
        // Snapshot of the bytes as saved; each restore below starts from it, whatever clear does
        // to the file.
        byte[] saved = Files.readAllBytes(file.toPath());

        OrderCache.clear();
        Files.write(file.toPath(), saved);
        OrderCache.restoreFromFile();
        assertEquals("tok1", OrderCache.getCurrent().getTokenId());
        assertEquals("alice", OrderCache.getCurrent().getAccountName());
        assertEquals("sess1", OrderCache.getCurrent().getSessionKey());

        OrderCache.clear();
        Files.write(file.toPath(), saved);
        // Only the device id differs from the first restore, so the null result comes from the
        // device check.
        shadowOf(phone).setDeviceId("222222222222222");
        OrderCache.restoreFromFile();
        assertNull(OrderCache.getCurrent());
    }
}
