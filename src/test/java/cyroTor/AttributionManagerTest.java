/*
 * Tests the AttributionManager singleton under Robolectric. PendingCallbackRouter's delegate is a
 * Recorder, so every value the manager forwards lands in game.got and can be checked in order.
 */
package cyroTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import GalreNix.PendingCallbackRouter;
import GalreNix.PendingCallbackRouterTest.Recorder;
import com.appsflyer.ContextHolder;
import torleNix.Cart;

@RunWith(RobolectricTestRunner.class)
public class AttributionManagerTest {

    /**
     * All tests share one instance, so setUp clears its attribution and lastAttributed fields;
     * otherwise a value left by an earlier test would change what the next one reports.
     */
    private final AttributionManager manager = AttributionManager.getInstance();
    private final Recorder game = new Recorder();

    @Before
    public void setUp() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        PendingCallbackRouter.getInstance().setDelegate(game);
        manager.attribution = null;
        manager.lastAttributed = false;
    }

    private static Cart.Update enabled() {
        Cart.Update update = new Cart().new Update();
        update.enabled = true;
        return update;
    }

    @Test
    public void serverResultOverridesTheMergedFlag() throws Exception {
        // The first call has no server JSON and reports "true". The second call's JSON carries
        // false, which wins, so the recorder ends with "true" then "false".
        manager.setAttribution(enabled(), null);
        manager.setAttribution(enabled(), new JSONObject().put("", false));
        assertFalse(manager.isOrganicInstall());
        assertEquals(Arrays.asList("true", "false"), game.got);
    }

    @Test
    public void emptyMediaSourceIsNoUserId() {
        manager.setMediaSource("");
        assertTrue(game.got.isEmpty());
    }
}
