package cyroTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import GalreNix.PendingCallbackRouter;
import GalreNix.PendingCallbackRouterTest.Recorder;
import com.appsflyer.ContextHolder;
import com.umeng.analytics.MobclickAgent;
import torleNix.Cart;

@RunWith(RobolectricTestRunner.class)
public class AttributionManagerTest {

    private final AttributionManager manager = AttributionManager.getInstance();
    private final Recorder game = new Recorder();

    @Before
    public void setUp() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        PendingCallbackRouter.getInstance().setDelegate(game);
        manager.attribution = null;
        manager.lastAttributed = false;
        MobclickAgent.calls.clear();
    }

    private static Cart.Update update(boolean enabled, float weight) {
        Cart.Update update = new Cart().new Update();
        update.enabled = enabled;
        update.weight = weight;
        return update;
    }

    @Test
    public void newAttributionMergesAndTellsTheRouterWhenTheFlagChanges() {
        manager.setAttribution(update(false, 30f), null);
        assertTrue(game.got.isEmpty() && MobclickAgent.calls.isEmpty());
        manager.setAttribution(update(true, 0f), null);
        assertEquals(30f, manager.getRatio(), 0f);
        assertTrue(manager.isOrganicInstall());
        assertEquals(Collections.singletonList("true"), game.got);
        assertEquals(Collections.singletonList(Arrays.asList("onEvent", "", "")), MobclickAgent.calls);
    }

    @Test
    public void serverResultOverridesTheMergedFlag() throws Exception {
        manager.setAttribution(update(true, 0f), null);
        manager.setAttribution(update(true, 0f), new JSONObject().put("", false));
        assertFalse(manager.isOrganicInstall());
        assertEquals(Arrays.asList("true", "false"), game.got);
    }

    @Test
    public void nonEmptyMediaSourceBecomesTheUserId() {
        manager.setMediaSource("");
        manager.setMediaSource("network-a");
        assertEquals(Collections.singletonList("network-a"), game.got);
    }

    @Test
    public void ratioDefaultsToAHundredWithoutAttribution() {
        assertEquals(100f, manager.getRatio(), 0f);
    }
}
