package IxsaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.game.BridgeExample;
import com.android.game.MainActivity;
import com.android.game.MainActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import TordeTor.AppUtils;
import cyroTor.AttributionManager;
import gameserver.GameServer;
import layaair.game.browser.ExportJavaFunction;
import uDwfpXV_tilematchpuzzle.BusEvent;

/** Billing from the start, through the game-server and Play Billing stand-ins. Hidden strings are all "": the
 *  stand-in's subscription type, the JSON key of a purchase's id and the keys of a server answer are "" here. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    // this test's own SKUs: a callback the router kept from another test cannot pass for one of them
    private final String gem = "gem-" + System.nanoTime();
    private final String vip = "vip-" + System.nanoTime();
    private final SkuDetails gemDetails = new SkuDetails(gem, "inapp", "$0.99", 990000, "USD");
    private final SkuDetails vipDetails = new SkuDetails(vip, "", "$4.99", 4990000, "USD");

    private final BillingManager billing = BillingManager.getInstance();
    /**
     * The number of game messages sent before this test, so toGame(seen) sees only this test's
     * own.
     */
    private final int seen = ExportJavaFunction.received.size();
    private MainActivity activity;
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        // Drops any attribution an earlier test kept, so billing does not start from it.
        AttributionManager.getInstance().attribution = null;
        AttributionManager.getInstance().lastAttributed = false;
        BillingClient.setForTest(null, gemDetails, vipDetails);
        server = BridgeExample.startGameServer();
        // in-app: gem and one the store has no details of; subscription: vip; the purchase event's Adjust token
        server.config = JsonParser.parseString("{\"tags\":{\"includes\":[{\"name\":\"" + gem + "\"},{\"name\":\"none\"}],"
                + "\"excludes\":[{\"name\":\"" + vip + "\"}]},\"extras\":{\"\":{\"\":\"adjust-token\"}}}").getAsJsonObject();
    }

    @After
    public void tearDown() throws Exception {
        // the verify requests this test left pending: none is kept for a later test to resend
        ((Map<?, ?>) field("pendingRequests")).clear();
        // With the map just emptied, this pause stores no pending verify for a later test to read
        // back on resume.
        billing.onPause(activity);
        BillingClient.setForTest(null);
        server.stop();
        // One test moves ServerTime past an expiry; this puts it back to now, in seconds.
        ServerTime.getInstance().setTime((int) (System.currentTimeMillis() / 1000));
    }

    @Test
    public void configuredSkusWithDetailsReachTheGameOnceTheStoreAnswered() throws Exception {
        activity = MainActivityTest.start();
        ShadowLooper.idleMainLooper();
        assertTrue(billing.isBillingInitSuccess());

        GalreNix.NorbeMex_2.init("app-key");
        // Ten milliseconds of main-looper time let the work posted by init run before the messages
        // are read.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        List<Object> toGame = MainActivityTest.toGame(seen);
        // The config's none has no store details, so only gem and vip are checked.
        assertTrue(toGame.contains("[{\"id\":\"" + gem + "\",\"price\":\"$0.99\",\"currency\":\"USD\",\"type\":\"\"}]"));
        assertTrue(toGame.contains("[{\"id\":\"" + vip + "\",\"price\":\"$4.99\",\"currency\":\"USD\",\"type\":\"\"}]"));
    }

    @Test
    public void launchedPurchaseIsReportedToAdjustAndSentToVerify() throws Exception {
        BillingClient.setForTest(new Purchase("{\"productId\":\"" + gem + "\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"t1\"}",
                "sig-gem"), gemDetails, vipDetails);
        activity = MainActivityTest.start();
        ShadowLooper.idleMainLooper();
        Adjust.trackedEvents.clear();

        GalreNix.NorbeMex_2.launchBillingFlow("unknown");
        ShadowLooper.idleMainLooper();
        // An SKU the store has no details of leaves Adjust with no event.
        assertTrue(Adjust.trackedEvents.isEmpty());

        GalreNix.NorbeMex_2.launchBillingFlow(gem);
        ShadowLooper.idleMainLooper();
        // The event takes orderId from the purchase JSON and the currency from gem's SkuDetails.
        assertEquals("GPA.1", Adjust.trackedEvents.get(0).orderId);
        assertEquals("USD", Adjust.trackedEvents.get(0).currency);
        // sentUntil stops at the first request holding the signature and counts it, so 1 means a
        // verify request for this purchase reached the server.
        assertEquals(1, sentUntil("sig-gem", "sig-gem"));
    }

    @Test
    public void serversUpdateHandsTimedAndUnconsumedEntriesToTheGameAndExpiredOnesAreDropped() throws Exception {
        activity = MainActivityTest.start();
        ShadowLooper.idleMainLooper();
        CountDownLatch synced = new CountDownLatch(1);
        // Registered before the update is sent, so the sync event cannot fire before anyone
        // listens.
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().register((e, d) -> synced.countDown(),
                BusEvent.SYNC_CONSUMED_PURCHASES);
        long end = System.currentTimeMillis() / 1000 + 60;
        // vip has an expiry and becomes a timed entry; gem has none and goes to the game as an
        // order named o-gem.
        server.sendUpdate(JsonParser.parseString("{\"enabled\":true,\"weight\":40,\"items\":[{\"id\":\"" + vip
                + "\",\"name\":\"o-vip\",\"expirySeconds\":" + end + "},{\"id\":\"" + gem + "\",\"name\":\"o-gem\"}]}")
                .getAsJsonObject());
        assertTrue(synced.await(10, TimeUnit.SECONDS));

        GalreNix.NorbeMex_2.init("app-key");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        List<Object> toGame = MainActivityTest.toGame(seen);
        // The expiry reaches the game in milliseconds: end seconds times 1000.
        assertTrue(toGame.contains("[{\"id\":\"" + vip + "\",\"expireTime\":" + end * 1000 + "}]"));
        assertTrue(toGame.contains("[{\"id\":\"" + gem + "\",\"orderId\":\"o-gem\"}]"));
        assertTrue(toGame.contains("true"));
        // The update's weight of 40 becomes the attribution ratio.
        assertEquals(40f, AttributionManager.getInstance().getRatio(), 0f);

        // One second past vip's expiry, checkRequiredKey drops the timed entry.
        ServerTime.getInstance().setTime((int) end + 1);
        call("checkRequiredKey", String.class, "{}");
        assertTrue(((List<?>) field("timedEntries")).isEmpty());
    }

    @Test
    public void pendingVerifyIsSavedOnPauseAndReadBackOnResume() throws Exception {
        activity = MainActivityTest.start();
        // onPurchase keeps a pending verify for the purchase whose id is p-1.
        billing.onPurchase("{\"\":\"p-1\"}", "s1");
        billing.onPause(activity);
        assertTrue(saved().contains("p-1"));
        // Resume reads the saved requests back, so the next pause writes p-1 again instead of an
        // empty set.
        billing.onResume(activity);
        billing.onPause(activity);
        assertTrue(saved().contains("p-1"));
    }

    @Test
    public void consumeIsSentOnceAndRemembered() throws Exception {
        activity = MainActivityTest.start();
        billing.consumeBillingIapPurchase("o-1");
        billing.consumeBillingIapPurchase("o-1");
        billing.consumeBillingIapPurchase("o-2");
        // Requests arrive in order, so a second o-1 would come before o-2; a count of 1 shows the
        // repeat was never sent.
        assertEquals(1, sentUntil("o-2", "o-1"));
    }

    // The four server answers share the type "" here, so dispatch sends them all to the first branch; the
    // verify answer's handler is called as the dispatch would for its own type.
    @Test
    public void verifyAnswer200OrMinus1DropsThePendingRequest() throws Exception {
        activity = MainActivityTest.start();
        for (String id : new String[]{"200", "-1", "500"}) {
            billing.onPurchase("{\"\":\"" + id + "\"}", "s");
            MelneRex.ObjectMessage answer = new MelneRex.ObjectMessage();
            answer.payload = "{\"\":{\"\":" + id + "}}";
            call("handleCodeResult", MelneRex.ObjectMessage.class, answer);
        }
        billing.onPause(activity);
        String saved = saved();
        // Ids are matched with their quotes, so a run of digits elsewhere in the saved text cannot
        // match.
        assertFalse(saved.contains("\"200\""));
        assertFalse(saved.contains("\"-1\""));
        assertTrue(saved.contains("\"500\""));
    }

    // how many requests the server got that hold `counted`, up to the first that holds `last`
    private int sentUntil(String last, String counted) throws InterruptedException {
        int count = 0;
        // text starts empty, so at least one request is read; each poll waits up to 10 s, and a
        // timeout fails the test.
        for (String text = ""; !text.contains(last); ) {
            JsonObject request = server.received.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            text = request.toString();
            // A request holding both strings is counted before the loop ends on it.
            if (text.contains(counted)) count++;
        }
        return count;
    }

    private String saved() {
        // String.valueOf makes a missing value the text null, so the contains checks fail rather
        // than throw.
        return String.valueOf(AppUtils.getString(RuntimeEnvironment.getApplication(), "", true));
    }

    private Object field(String name) throws Exception {
        Field field = BillingManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(billing);
    }

    private void call(String name, Class<?> type, Object arg) throws Exception {
        // The parameter type must match the declared one exactly; an error the handler throws
        // arrives wrapped in InvocationTargetException.
        Method m = BillingManager.class.getDeclaredMethod(name, type);
        m.setAccessible(true);
        m.invoke(billing, arg);
    }
}
