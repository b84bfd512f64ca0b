/*
 * Tests AnalyticsManager's handling of login values and the NorbeMex_2 calls that forward to
 * MobclickAgent, under Robolectric. The first test logs in with a MockWebServer URL and reads the
 * stored base URL back through AppUtils.getPref. The second test fires the bridge calls and
 * searches the calls that MobclickAgent recorded.
 */
package alsaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import GalreNix.NorbeMex_2;
import TordeTor.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void loginStoresTheBaseUrlWithoutItsSlashAndRefusesEmptyValues() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AnalyticsManager.init(app);
        try (MockWebServer server = new MockWebServer()) {
            String url = server.url("/api/").toString();
            String base = url.substring(0, url.length() - 1);
            AnalyticsManager.onLoginSuccess("u1", url);
            // Lets the work the login posted run before the preference is read.
            ShadowLooper.idleMainLooper();
            // every pref key is "" at run time: the uid, the URL and the socket URL share it; the URL goes last
            assertEquals(base, AppUtils.getPref(app, PrefKeys.URL_PREFIX, ""));

            // A login with an empty uid, or one with an empty URL, must leave the stored URL
            // unchanged, even though the first passes a different URL.
            AnalyticsManager.onLoginSuccess("", url + "x/");
            AnalyticsManager.onLoginSuccess("u2", "");
            ShadowLooper.idleMainLooper();
            assertEquals(base, AppUtils.getPref(app, PrefKeys.URL_PREFIX, ""));
        }
    }

    @Test
    public void gameUmengCallsReachMobclickAgentButNotNonJsonMaps() {
        MobclickAgent.calls.clear();
        NorbeMex_2.onEvent("e1");
        NorbeMex_2.onEventMap("e2", "{\"k\":\"v\"}");
        NorbeMex_2.onEventMap("e3", "not json");
        NorbeMex_2.onEventValue("e4", "{\"n\":\"1\"}", 5);
        NorbeMex_2.reportError("boom");
        // Runs any forwarding posted to the main looper before the recorded calls are inspected.
        ShadowLooper.idleMainLooper();

        List<List<Object>> calls = new ArrayList<>(MobclickAgent.calls); // may hold the tracker's calls too
        assertTrue(calls.contains(Arrays.<Object>asList("onEvent", "e1")));
        // The JSON text given to onEventMap is expected to reach MobclickAgent as a Map.
        assertTrue(calls.contains(Arrays.<Object>asList("onEvent", "e2", Collections.singletonMap("k", "v"))));
        assertTrue(calls.contains(Arrays.<Object>asList("onEventValue", "e4", Collections.singletonMap("n", "1"), 5)));
        assertTrue(calls.contains(Arrays.<Object>asList("reportError", "boom")));
        // The non-JSON map for "e3" must leave no record at all, so every recorded call is
        // scanned.
        for (List<Object> call : calls) {
            assertFalse(call.contains("e3"));
        }
    }
}
