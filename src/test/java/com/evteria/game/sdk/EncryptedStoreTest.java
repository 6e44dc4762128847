/*
 * Checks that values put into an EncryptedStore and saved to a file come back from a new store
 * opened on that file, and that the same file with one bit changed is refused. Every open in the
 * test goes through reopen, which plays the part of a process restart.
 */
package com.evteria.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** wali.cfg: what one EncryptedStore saves, the next one (a new process) reads; a bad checksum is refused. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedStoreTest {

    /**
     * Clears the private static instance by reflection before init, so each call starts with no
     * store in memory, as a new process would. getInstance then returns what init built from the
     * file.
     */
    private static EncryptedStore reopen(Application app, File file) throws Exception {
        Field instance = EncryptedStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EncryptedStore.init(app, file);
        return EncryptedStore.getInstance();
    }

    @Test
    public void savedValuesReloadAndBadChecksumIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "wali.cfg");
        EncryptedStore store = reopen(app, file);
        store.put("account", "alice");
        store.put("other", "x");
        store.save();

        store = reopen(app, file);
        assertEquals("alice", store.get("account"));
        assertEquals("x", store.get("other"));

        // Flips the lowest bit of the byte at offset 20, so the file has to be longer than 20
        // bytes for this change to land inside it.
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        raf.seek(20);
        int b = raf.read();
        raf.seek(20);
        raf.write(b ^ 1);
        raf.close();
        try {
            reopen(app, file);
            fail("a file whose checksum does not match must be refused");
        } catch (VerifyException expected) {
            // instance was cleared before the failing init, so null here shows the refused file
            // left no store behind.
            assertNull(EncryptedStore.getInstance());
        }
    }
}
