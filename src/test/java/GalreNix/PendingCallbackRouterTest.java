/*
 * Tests PendingCallbackRouter against a recording game delegate installed through
 * LifecycleTracker.init. Accepted calls reach the delegate at once, refused ones are kept until
 * retryPending, and retrying before the tracker is initialised sends the game an error instead. It
 * also checks that BaseLoggingAdListener turns each callback into one logMessage call with its
 * payload, and that LoggingAdListener logs and accepts every call.
 */
package GalreNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cyroTor.AttributionManager;
import torleNix.Cart;

@RunWith(RobolectricTestRunner.class)
public class PendingCallbackRouterTest {

    /** A game callback that records each payload and accepts or refuses it. */
    public static class Recorder extends BaseLoggingAdListener {
        public final List<String> got = new ArrayList<>();
        /**
         * The result logMessage returns; false makes the router treat the call as refused and keep
         * it.
         */
        public boolean accept = true;

        @Override
        protected boolean logMessage(String tag, String message) {
            got.add(message);
            return accept;
        }
    }

    private final Recorder game = new Recorder();
    /**
     * A singleton, so calls kept by one test may still be pending in the next.
     */
    private final PendingCallbackRouter router = PendingCallbackRouter.getInstance();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Makes game the router's delegate and marks the tracker initialised.
        LifecycleTracker.getInstance().init(activity, game, activity.findViewById(android.R.id.content));
        // a kept attribution answers isOrganicInstall without the stored flags
        AttributionManager.getInstance().attribution = new Cart().new Update();
    }

    @Test
    public void callReachesTheDelegateTheTrackerSet() {
        assertTrue(router.sendDeepLink("link-1"));
        assertEquals(Collections.singletonList("link-1"), game.got);
    }

    @Test
    public void refusedCallIsKeptAndSentAgainOnRetry() {
        game.accept = false;
        assertFalse(router.sendPushToken("push-1"));
        game.accept = true;
        game.got.clear();
        // The kept push token is now accepted and removed, so the second retry below has none of
        // it left to send.
        router.retryPending();
        assertTrue(game.got.contains("push-1"));
        // once taken, it is not sent again
        game.got.clear();
        router.retryPending();
        assertFalse(game.got.contains("push-1"));
    }

    @Test
    public void retryBeforeTheTrackerIsInitialisedReportsTheError() {
        LifecycleTracker.getInstance().initialized = false;
        router.retryPending();
        // The error report is the only message: no kept call is sent while the tracker is
        // uninitialised.
        assertEquals(Collections.singletonList(""), game.got);
    }

    @Test
    public void baseListenerRoutesEachCallbackWithItsPayload() {
        game.onRewardedVideoAdClosed("unit-7");
        game.setEnabled(true);
        com.appsflyer.PurchaseItem purchase = new com.appsflyer.PurchaseItem();
        purchase.id = "sku-1";
        purchase.orderId = "order-1";
        game.trackPurchases(Collections.singletonList(purchase));
        // A boolean reaches logMessage as its text, and a purchase list as a JSON array of id and
        // orderId.
        assertEquals(Arrays.asList("unit-7", "true", "[{\"id\":\"sku-1\",\"orderId\":\"order-1\"}]"), game.got);
    }

    @Test
    public void loggingListenerLogsAndAcceptsEach() {
        LoggingAdListener listener = new LoggingAdListener();
        ShadowLog.clear();
        // && stops at the first false, so a refusal would also leave fewer than three log lines.
        assertTrue(listener.setUserId("u") && listener.sendDeepLink("l") && listener.trackAdRevenue(new ArrayList<>()));
        assertEquals(3, ShadowLog.getLogs().size());
    }
}
