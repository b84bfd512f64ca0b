/*
 * Checks NorbeMex_2's network, locale and vibration helpers and DeviceUtils' id, hex, hash and
 * root checks against Robolectric's shadows. ContextHolder is given the application before each
 * test.
 */
package lanvoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;
import android.provider.Settings;

import com.appsflyer.ContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import GalreNix.NorbeMex_2;

// Every hidden string is "" at run time: the Android-id setting, the pref key, the digest
// and service names below are all that blank name.
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void networkAndLocaleCodes() {
        // the connectivity service is asked for by its hidden name, so no network shows
        assertFalse(NorbeMex_2.isNetworkAvailable());
        // The fr-rCA qualifier sets the test's locale, whose country is CA.
        assertEquals("CA", NorbeMex_2.countryCode());
        // "fr_CA" split by the hidden separator keeps the language only
        assertEquals("fr", NorbeMex_2.countryLanguageCode());
    }

    @Test
    public void vibrationReachesTheVibrator() {
        // The shadow records the state of the last vibration request. Idling the main looper after
        // each helper call lets any work posted there run before the checks.
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        NorbeMex_2.vibrateOneShot(300, 120);
        ShadowLooper.idleMainLooper();
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());

        // The text parses to the four values 0, 100, 50 and 200, with spaces allowed, so the
        // pattern has length 4 and ends with 200; a repeat index of -1 means the pattern plays
        // once.
        NorbeMex_2.vibrateWaveform("0, 100,50,200", -1);
        ShadowLooper.idleMainLooper();
        assertEquals(4, vibrator.getPattern().length);
        assertEquals(200, vibrator.getPattern()[3]);

        NorbeMex_2.vibrateCancel();
        ShadowLooper.idleMainLooper();
        assertFalse(vibrator.isVibrating());

        // not a pattern, no pattern, no duration: no vibration, no crash
        NorbeMex_2.vibrateWaveform("long,short", 0);
        NorbeMex_2.vibrateWaveform(null, 0);
        NorbeMex_2.vibrateOneShot(0, 100);
        ShadowLooper.idleMainLooper();
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void deviceUtils() {
        TordeTor.AppUtils.putPref(app, "", "");
        Settings.Secure.putString(app.getContentResolver(), "", "abc");
        String id = DeviceUtils.getDeviceId();
        assertTrue(DeviceUtils.isValidHexCode(id));
        // The setting changes, but the second call returns the same id, so the id is kept once it
        // is first made.
        Settings.Secure.putString(app.getContentResolver(), "", "xyz");
        assertEquals(id, DeviceUtils.getDeviceId());
        // "abc" is rejected even though all its characters are hex digits, while "0f" passes.
        assertFalse(DeviceUtils.isValidHexCode("abc"));
        assertFalse(DeviceUtils.isValidHexCode("g"));
        assertTrue(DeviceUtils.isValidHexCode("0f"));
        // no digest answers to the hidden name: the bytes come back as hex
        assertEquals("616263", DeviceUtils.hashString("abc"));
        assertEquals("3", id);
        // no build tags, no root files, no su to run
        ShadowBuild.setTags(null);
        assertFalse(DeviceUtils.isRooted());
    }
}
