package com.evteria.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ResourceManager, set up by the application at start, serves the hidden string table (mistr.bin) and the drawables by id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTablesTest {

    @Test
    public void displayIdGivesItsTokenAndFormatIdShowsItsArguments() {
        ResourceManager r = ResourceManager.getInstance();
        assertEquals("s-1513419331", r.getString(-1513419331));
        assertEquals("s-1655221111 alice", String.format(r.getString(-1655221111), "alice"));
        assertEquals("s507936969 Game 1.5 Gems", String.format(r.getString(507936969), "Game", "1.5", "Gems"));
        assertNotNull(r.getDrawable(2108201599));
    }
}
