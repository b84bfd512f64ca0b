package TordeTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import SolmeDex.AppPrefs;
import TelvoTix.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PrefsRoundTripTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesReadBackThroughEachHelper() {
        AppUtils.putPref(context, "k", 7);
        assertEquals(7, AppUtils.getPref(context, "k", 0));
        AppUtils.putPref(context, "k", 8L);
        assertEquals(8L, AppUtils.getPref(context, "k", 0L));
        AppUtils.putPref(context, "k", "text");
        assertEquals("text", AppUtils.getPref(context, "k", ""));
        AppUtils.putPref(context, "k", true);
        assertTrue(AppUtils.getPref(context, "k", false));

        PrefsHelper.put(context, "p", 3);
        assertEquals(3, PrefsHelper.get(context, "p", 0));
        PrefsHelper.put(context, "p", 4L);
        assertEquals(4L, PrefsHelper.get(context, "p", 0L));
        PrefsHelper.put(context, "p", "value");
        assertEquals("value", PrefsHelper.get(context, "p", ""));
        PrefsHelper.put(context, "p", true);
        assertTrue(PrefsHelper.get(context, "p", false));

        AppPrefs.putValue(context, "a", 5);
        assertEquals(5, AppPrefs.getValue(context, "a", 0));
        AppPrefs.putValue(context, "a", 6L);
        assertEquals(6L, AppPrefs.getValue(context, "a", 0L));
        AppPrefs.putValue(context, "a", "word");
        assertEquals("word", AppPrefs.getValue(context, "a", ""));
        AppPrefs.putValue(context, "a", true);
        assertTrue(AppPrefs.getValue(context, "a", false));
    }

    @Test
    public void flaggedJsonReadsBackAsWritten() {
        String json = "{\"a\":[1,2],\"b\":\"c\"}";
        AppUtils.PrivoRix(context, "j", json, true);
        assertEquals(json, AppUtils.LorroZa(context, "j", true));
    }

    @Test
    public void nullContextGivesTheDefault() {
        AppUtils.putPref(null, "k", 1);
        assertEquals(9, AppUtils.getPref(null, "k", 9));
        assertEquals("d", PrefsHelper.get(null, "p", "d"));
        assertEquals(2L, AppPrefs.getValue(null, "a", 2L));
    }
}
