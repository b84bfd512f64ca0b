package IxsaTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.ContextHolder;
import com.appsflyer.TordeTor_2;
import com.appsflyer.telvoRix_2;
import com.appsflyer.torleNix_2;
import com.appsflyer.uz4jgUm_tilematchpuzzle_2;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import GalreNix.CallbackTarget;
import GalreNix.LifecycleTracker;
import GalreNix.LoggingAdListener;
import GalreNix.PendingCallbackRouter;
import TordeTor.AppUtils;
import TordeTor.BillingBridge;
import cyroTor.AttributionManager;
import gameserver.GameServer;
import torleNix.Cart;
import uDwfpXV_tilematchpuzzle.LorroZa_2;

/** Billing from the game's calls through the Play Billing stand-in. Hidden strings are all "": the stand-in's
 *  subscription type, the JSON key of a purchase's id and the keys of a server answer are "" here. */
@RunWith(RobolectricTestRunner.class)
public class BillingFlowTest {
    private static final SkuDetails GEM = new SkuDetails("gem", "inapp", "$0.99", 990000, "USD");
    private static final SkuDetails VIP = new SkuDetails("vip", "", "$4.99", 4990000, "USD");

    private final Map<String, Object> calls = new HashMap<>();
    private final BillingManager billing = BillingManager.getInstance();
    private Activity activity;
    private GameServer server;

    @Before
    public void setUp() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        BillingClient.setForTest(null, GEM, VIP);
        PendingCallbackRouter.getInstance().setDelegate((CallbackTarget) Proxy.newProxyInstance(
                CallbackTarget.class.getClassLoader(), new Class<?>[]{CallbackTarget.class}, (p, m, a) -> {
                    calls.put(m.getName(), a == null ? null : a[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        activity = Robolectric.buildActivity(Activity.class).create().get();
        LifecycleTracker.getInstance().onActivityCreated(activity, null);
    }

    @After
    public void tearDown() throws Exception {
        PendingCallbackRouter.getInstance().setDelegate(new LoggingAdListener());
        if (server != null) server.stop();
        NorbeMex_2.getInstance().setTime((int) (System.currentTimeMillis() / 1000));
    }

    @Test
    public void initWaitsForTheClientAndForQueriedSkus() {
        assertFalse(billing.isBillingInitSuccess());
        ShadowLooper.idleMainLooper();
        BillingBridge.setSkus(new String[]{"gem"}, new String[]{"vip"});
        assertFalse(billing.isBillingInitSuccess());
        ShadowLooper.idleMainLooper();
        assertTrue(billing.isBillingInitSuccess());
    }

    @Test
    public void configuredSkusWithDetailsReachTheGame() {
        ShadowLooper.idleMainLooper();
        torleNix.uz4jgUm_tilematchpuzzle_2 login = telvoRix_2.TelvoTix().fromJson("{\"data\":{\"uid\":\"u1\","
                + "\"cZE0uwg_tilematchpuzzle\":{\"tags\":{\"includes\":[{\"name\":\"gem\"},{\"name\":\"none\"}],"
                + "\"excludes\":[{\"name\":\"vip\"}]}}}}", torleNix.uz4jgUm_tilematchpuzzle_2.class);
        cyroTor.SessionHolder.getInstance().setInfo(login.data);
        cyroTor.RemoteConfigHolder.getInstance().handleResponse(login);
        bus(LorroZa_2.qdTqPFx_tilematchpuzzle, calroBex.PrivoRix_2.PrivoRix_3.RdSeAlx_tilematchpuzzle);
        ShadowLooper.idleMainLooper();

        List<TordeTor_2> inApp = (List<TordeTor_2>) calls.get("trackInAppEvents");
        assertEquals(1, inApp.size());
        assertEquals("gem", inApp.get(0).id);
        assertEquals("$0.99", inApp.get(0).PQVSWyM_tilematchpuzzle);
        assertEquals("USD", inApp.get(0).QuaraTra);
        assertEquals("vip", ((List<TordeTor_2>) calls.get("trackLaunchEvents")).get(0).id);
    }

    @Test
    public void boughtSkuIsConsumedReportedAndSentToVerify() throws Exception {
        TelvoTix.AppHolder.init(RuntimeEnvironment.getApplication());
        login();
        BillingClient.setForTest(new Purchase("{\"productId\":\"gem\",\"orderId\":\"GPA.1\","
                + "\"purchaseToken\":\"t1\",\"\":\"p-gem\"}", "sig-gem"), GEM, VIP);
        com.appsflyer.PrivoRix_2.addGlobalParameters(new HashMap<>(Collections.singletonMap("", "adjust-token")));
        Adjust.trackedEvents.clear();
        ShadowLooper.idleMainLooper();
        BillingBridge.setSkus(new String[]{"gem"}, null);
        ShadowLooper.idleMainLooper();

        GalreNix.NorbeMex_2.launchBillingFlow("unknown");
        ShadowLooper.idleMainLooper();
        assertTrue(Adjust.trackedEvents.isEmpty());

        GalreNix.NorbeMex_2.launchBillingFlow("gem");
        ShadowLooper.idleMainLooper();
        assertEquals("GPA.1", Adjust.trackedEvents.get(0).orderId);
        assertEquals("USD", Adjust.trackedEvents.get(0).currency);
        assertEquals(1, sentUntil("sig-gem", "sig-gem"));
    }

    @Test
    public void pendingVerifyIsSavedOnPauseAndReadBackOnResume() {
        billing.onPurchase("{\"\":\"p-1\"}", "s1");
        billing.onPause(activity);
        assertTrue(saved().contains("p-1"));
        billing.onResume(activity);
        billing.onPause(activity);
        assertTrue(saved().contains("p-1"));
    }

    @Test
    public void consumeIsSentOnceAndRemembered() throws Exception {
        login();
        billing.consumeBillingIapPurchase("o-1");
        billing.consumeBillingIapPurchase("o-1");
        billing.consumeBillingIapPurchase("o-2");
        assertEquals(1, sentUntil("o-2", "o-1"));
    }

    // The four server answers share the type "" here, so dispatch sends them all to the first branch; the
    // verify answer's handler is called as the dispatch would for its own type.
    @Test
    public void verifyAnswer200OrMinus1DropsThePendingRequest() throws Exception {
        for (String id : new String[]{"200", "-1", "500"}) {
            billing.onPurchase("{\"\":\"" + id + "\"}", "s");
            MelneRex.ObjectMessage answer = new MelneRex.ObjectMessage();
            answer.payload = "{\"\":{\"\":" + id + "}}";
            call("handleCodeResult", MelneRex.ObjectMessage.class, answer);
        }
        billing.onPause(activity);
        String saved = saved();
        assertFalse(saved.contains("\"200\""));
        assertFalse(saved.contains("\"-1\""));
        assertTrue(saved.contains("\"500\""));
    }

    @Test
    public void syncHandsTimedAndUnconsumedEntriesToTheGameAndDropsExpiredOnes() throws Exception {
        ShadowLooper.idleMainLooper();
        BillingBridge.setSkus(new String[]{"gem"}, new String[]{"vip"});
        ShadowLooper.idleMainLooper();
        long end = System.currentTimeMillis() / 1000 + 60;
        Cart.Update before = AttributionManager.getInstance().attribution;
        AttributionManager.getInstance().attribution = telvoRix_2.TelvoTix().fromJson("{\"items\":[{\"id\":\"vip\","
                + "\"name\":\"o-vip\",\"expirySeconds\":" + end + "},{\"id\":\"gem\",\"name\":\"o-gem\"}]}", Cart.Update.class);
        try {
            bus(LorroZa_2.rjY19Gy_tilematchpuzzle, null);
            List<uz4jgUm_tilematchpuzzle_2> timed = (List<uz4jgUm_tilematchpuzzle_2>) calls.get("trackAdRevenue");
            assertEquals("vip", timed.get(0).id);
            assertEquals(end * 1000L, timed.get(0).expireTime);
            List<torleNix_2> permanent = (List<torleNix_2>) calls.get("trackPurchases");
            assertEquals("o-gem", permanent.get(0).orderId);

            NorbeMex_2.getInstance().setTime((int) end + 1);
            call("checkRequiredKey", String.class, "{}");
            java.lang.reflect.Field f = BillingManager.class.getDeclaredField("timedEntries");
            f.setAccessible(true);
            assertTrue(((List<?>) f.get(billing)).isEmpty());
        } finally {
            AttributionManager.getInstance().attribution = before;
        }
    }

    private void bus(LorroZa_2 event, Object data) {
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(event, data);
    }

    // connects to a loopback game server and waits until the login's config has been applied
    private void login() throws Exception {
        server = GameServer.start(0);
        CountDownLatch config = new CountDownLatch(1);
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix((e, d) -> config.countDown(),
                LorroZa_2.qdTqPFx_tilematchpuzzle);
        com.appsflyer.IxsaTia_2.Fy2lvau_tilematchpuzzle = new String[]{server.getUrl()};
        calroBex.TelvoTix_2.dD35lRh_tilematchpuzzle().ybUI7CZ_tilematchpuzzle(null);
        calroBex.TelvoTix_2.dD35lRh_tilematchpuzzle().connect();
        assertTrue(config.await(10, TimeUnit.SECONDS));
    }

    // how many requests the server got that hold `counted`, up to the first that holds `last`
    private int sentUntil(String last, String counted) throws InterruptedException {
        int count = 0;
        for (String text = ""; !text.contains(last); ) {
            JsonObject request = server.received.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            text = request.toString();
            if (text.contains(counted)) count++;
        }
        return count;
    }

    private String saved() {
        return String.valueOf(AppUtils.LorroZa(RuntimeEnvironment.getApplication(), "", true));
    }

    private void call(String name, Class<?> type, Object arg) throws Exception {
        Method m = BillingManager.class.getDeclaredMethod(name, type);
        m.setAccessible(true);
        m.invoke(billing, arg);
    }
}
