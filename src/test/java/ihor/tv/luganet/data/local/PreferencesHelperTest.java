/*
 * Checks on Robolectric that the save-password flag and the playing-channel id, written one after
 * the other, each read back as written, so neither setter overwrites the other's entry.
 */
package ihor.tv.luganet.data.local;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {

    @Test
    public void savePasswordFlagAndPlayingChannelAreKeptApart() {
        PreferencesHelper preferences = new PreferencesHelper(RuntimeEnvironment.getApplication());
        preferences.setIsSavePass(false);
        preferences.setIdChanelIsPlay("42");

        assertFalse(preferences.getIsSavePass());
        assertEquals("42", preferences.getIdChanelIsPlay());
    }
}
