package IxsaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.appsflyer.ContextHolder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import GalreNix.LoggingAdListener;
import GalreNix.PendingCallbackRouter;
import TordeTor.PurchaseListener;
import gameserver.GameServer;

/** The game's order calls against the loopback game-server stand-in; answers reach the game's delegate. */
@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {
    /**
     * Filled by the delegate's notifyStatus and drained in order by answer().
     */
    private final BlockingQueue<String> toGame = new LinkedBlockingQueue<>();
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        PendingCallbackRouter.getInstance().setDelegate(new LoggingAdListener() {
            @Override
            public boolean notifyStatus(String answer) {
                // add returns true, so the router treats every answer as accepted.
                return toGame.add(answer);
            }
        });
        server = GameServer.start(0);
        com.appsflyer.ServerAddresses.urls = new String[]{server.getUrl()};
        calroBex.ServerConnection.getInstance().setCustomUrl(null);
        calroBex.ServerConnection.getInstance().connect();
        // The login is the first request on the new socket, and its data carries the device id.
        assertTrue(sent().has("deviceId"));
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms and fails after 10 s, so no test runs before the login has been
        // answered.
        while (!calroBex.LoginManager.getInstance().isLoggedIn()) {
            assertTrue("no login", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // A plain delegate again, so answers from later tests do not land in this test's queue.
        PendingCallbackRouter.getInstance().setDelegate(new LoggingAdListener());
    }

    // The list's JSON key is hidden (its decoding fails here), so the game's call finds no list in any text.
    @Test
    public void pMaxConfigIsAskedForTheListedPlatformsOnly() throws Exception {
        server.pMaxConfigs.put(2, JsonParser.parseString("{\"platform\":2,\"limit\":50}").getAsJsonObject());
        // This call finds no list in its text and sends nothing, so the next request read is the
        // direct call's.
        GalreNix.NorbeMex_2.pMaxGetConfig("{\"other\":[1]}");
        assertTrue(OrderManager.getInstance().pMaxGetConfig(Arrays.asList(1, 2)));
        assertEquals("[1,2]", sent().get("platforms").toString());
        // Only platform 2 has a config on the server, and its limit comes back in the answer.
        assertTrue(answer().contains("\"limit\":50"));
    }

    // The map's keys are hidden too: a user id would take the player id's place.
    @Test
    public void createOrdersGoToTheServerAndTheAnswerToTheGame() throws Exception {
        GalreNix.NorbeMex_2.pMaxCreate(3, "p1", "");
        JsonObject order = sent();
        assertEquals(3, order.get("platform").getAsInt());
        assertEquals("{\"\":\"p1\"}", order.get("params").toString());
        assertTrue(answer().contains("\"state\":\"created\""));
        GalreNix.NorbeMex_2.stuffCreate(4, "gem");
        assertEquals("gem", sent().get("stuff").getAsString());
        assertTrue(answer().contains("\"orderId\":\"order2\""));
    }

    @Test
    public void orderStateAndHistoryGoToTheServerAndRefreshQueriesTheStore() throws Exception {
        GalreNix.NorbeMex_2.stuffCreate(1, "gem");
        sent();
        // Drains the first order's request and answer, so the later reads see only the next call.
        answer();
        GalreNix.NorbeMex_2.updateOrderState("{\"orderId\":\"order1\",\"purchaseToken\":\"tk\",\"state\":\"paid\"}");
        assertTrue(sent().has("orderState"));
        answer();
        GalreNix.NorbeMex_2.orderHistory("tk");
        assertEquals("tk", sent().get("purchaseToken").getAsString());
        // The history answer shows the paid state that updateOrderState set.
        assertTrue(answer().contains("\"state\":\"paid\""));

        BlockingQueue<Object> storeAnswers = new LinkedBlockingQueue<>();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The proxy keeps onBillingError's first argument and returns null for every other
        // listener method.
        TordeTor.BillingBridge.init(activity, (PurchaseListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PurchaseListener.class}, (p, m, a) -> m.getName().equals("onBillingError") ? storeAnswers.add(a[0]) : null));
        ShadowLooper.idleMainLooper();
        // Drops what init itself reported, so only the refresh's answers remain.
        storeAnswers.clear();
        GalreNix.NorbeMex_2.refreshPurchases();
        ShadowLooper.idleMainLooper();
        assertTrue(storeAnswers.contains(0));
    }

    private JsonObject sent() throws InterruptedException {
        JsonObject request = server.received.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing sent", request);
        return request.getAsJsonObject("data");
    }

    private String answer() throws InterruptedException {
        String answer = toGame.poll(10, TimeUnit.SECONDS);
        assertNotNull("no answer", answer);
        return answer;
    }
}
