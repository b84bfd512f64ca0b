package NorbeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.appsflyer.MediationInitializer;
import com.appsflyer.GsonHolder;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import GalreNix.CallbackTarget;
import GalreNix.PendingCallbackRouter;
import alsaLix.AnalyticsManager;
import cyroTor.AttributionManager;
import cyroTor.RemoteConfigHolder;
import telvoRix.JsonEntry;
import torleNix.Cart;
import torleNix.LoginResponse;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    // Every test's banner uses this unit
    private static final String BANNER = "banner-unit";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A singleton, so its loads and banner state carry over between tests; fresh rewarded and
     * interstitial ids keep their request counts apart.
     */
    private final AdsManager ads = AdsManager.getInstance();
    // What reaches the game: "<CallbackTarget method> <placement>"
    private final List<String> game = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;
    private String rewarded;
    private String interstitial;

    @Before
    public void setUp() {
        // Loads fill with this network and a revenue of 0.02; setFill(null, 0) makes them fail.
        AppLovinSdk.setFill("TestNet", 0.02);
        AttributionManager.getInstance().attribution = null;
        // Records each callback's method name and first argument, and answers true to boolean
        // methods, so the router takes each call as accepted.
        PendingCallbackRouter.getInstance().setDelegate((CallbackTarget) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{CallbackTarget.class}, (proxy, method, args) -> {
                    game.add(method.getName() + " " + args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        long n = System.nanoTime();
        rewarded = "rewarded-" + n;
        interstitial = "interstitial-" + n;
    }

    private void start() {
        // The unit ids must be given before init, which starts the loads.
        MediationInitializer.initialize(app, rewarded, interstitial, BANNER, null, null);
        ads.init(activity, container);
    }

    private static int requests(String unit) {
        return Collections.frequency(AppLovinSdk.getRequests(), unit);
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void initializeGivesUnitIdsAndInitLoadsAllThree() {
        // BANNER is shared by all tests, so its count is compared with the one taken before start.
        int banners = requests(BANNER);
        start();
        assertTrue(AppLovinSdk.getInstance(app).isInitialized());
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests(rewarded));
        assertEquals(1, requests(interstitial));
        assertEquals(banners + 1, requests(BANNER));
        assertTrue(ads.hasRewardedVideo("") && ads.hasInterstitialAd(""));
    }

    @Test
    public void emptyUnitIdIsRefusedAndNothingLoads() {
        int before = AppLovinSdk.getRequests().size();
        MediationInitializer.initialize(app, "", "", "", null, null);
        ShadowLog.clear();
        ads.init(activity, container);
        ShadowLooper.idleMainLooper();
        // With no unit id, no load request is made at all.
        assertEquals(before, AppLovinSdk.getRequests().size());
        // each of the three managers logs its refusal
        assertTrue(ShadowLog.getLogs().stream().filter(l -> l.type == Log.ERROR).count() >= 3);
    }

    @Test
    public void rewardedShowCallsBackTheGameAndLoadsAnew() {
        start();
        // The load is delivered only when the looper runs.
        assertFalse(ads.hasRewardedVideo("level"));
        ShadowLooper.idleMainLooper();
        assertTrue(ads.hasRewardedVideo("level"));
        game.clear();
        ads.showRewardedVideo("level");
        // rewarded displayed, rewarded, closed
        assertEquals(Arrays.asList("onConversionDataFailure level", "onAttributionData level",
                "onRewardedVideoAdClosed level"), game);
        // Showing uses up the ad; the next load is delivered on the following idle.
        assertFalse(ads.hasRewardedVideo("level"));
        ShadowLooper.idleMainLooper();
        assertTrue(ads.hasRewardedVideo("level"));
    }

    @Test
    public void failedRewardedLoadRetriesWithBackOff() {
        AppLovinSdk.setFill(null, 0);
        start();
        ShadowLooper.idleMainLooper();
        // With no fill the first load fails, and the retries wait longer each time: 1 ms before
        // the second request, 2 ms before the third.
        assertEquals(1, requests(rewarded));
        idle(1);
        assertEquals(2, requests(rewarded));
        idle(1);
        assertEquals(2, requests(rewarded));
        idle(1);
        assertEquals(3, requests(rewarded));
        AppLovinSdk.setFill("TestNet", 0.02);
        // Fill is back, and 4 ms is enough for the next retry to load an ad.
        idle(4);
        assertTrue(ads.hasRewardedVideo(""));
    }

    @Test
    public void interstitialFollowsRatioAndInterval() {
        start();
        ShadowLooper.idleMainLooper();
        game.clear();
        // An interval of 0 leaves no wait after a show; 60 below makes c fall within the interval
        // after b.
        setInterval(0);
        Cart.Update never = new Cart().new Update();
        AttributionManager.getInstance().attribution = never;
        // With this attribution kept, the show for a sends the game nothing.
        ads.showInterstitialAd("a");
        AttributionManager.getInstance().attribution = null;
        // With no attribution, b shows, and only its two callbacks reach the game.
        ads.showInterstitialAd("b");
        ShadowLooper.idleMainLooper();
        assertTrue(ads.hasInterstitialAd(""));
        setInterval(60);
        ads.showInterstitialAd("c");
        // interstitial displayed, closed
        assertEquals(Arrays.asList("onAppOpenAttribution b", "onInstallConversionFailure b"), game);
    }

    // The interstitial interval comes with the game server's login answer
    private static void setInterval(float seconds) {
        RemoteConfigHolder.getInstance().handleResponse(GsonHolder.getGson().fromJson(
                "{\"data\":{\"config\":{\"offset\":{\"amount\":" + seconds + "}}}}",
                LoginResponse.class));
    }

    @Test
    public void bannerShowsOnceAtTheBottomAndIsDismissed() {
        start();
        // a later activity gets a banner made for it
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads.init(activity, container);
        ads.reloadBannerAd();
        ShadowLooper.idleMainLooper();
        game.clear();
        GalreNix.NorbeMex_2.showBannerAd(0);
        // Showing twice still leaves only one banner view in the container.
        GalreNix.NorbeMex_2.showBannerAd(0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).gravity);
        assertEquals(activity, container.getChildAt(0).getContext());
        GalreNix.NorbeMex_2.dismissBannerAd();
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        // banner displayed, closed
        assertEquals(Arrays.asList("onValidateFailure ", "onDeepLinkData "), game);
    }

    @Test
    public void failedBannerLoadIsReloadedOnTheNextShow() {
        AppLovinSdk.setFill(null, 0);
        start();
        ShadowLooper.idleMainLooper();
        AppLovinSdk.setFill("TestNet", 0.02);
        int before = requests(BANNER);
        // The failed banner load is requested again when the banner is shown.
        ads.showBannerAd(0);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, requests(BANNER));
        ads.showBannerAd(0);
        ShadowLooper.idleMainLooper();
        // The second show puts the now loaded banner into the container.
        assertEquals(1, container.getChildCount());
        ads.reloadBannerAd();
    }

    @Test
    public void paidShowsAreReportedToAdjustAndAnalytics() throws Exception {
        // A network name unique to this test, so its Adjust and analytics entries stand apart from
        // earlier ones.
        String network = "Net" + System.nanoTime();
        AppLovinSdk.setFill(network, 0.02);
        AnalyticsManager.init(app);
        start();
        ads.reloadBannerAd();
        ShadowLooper.idleMainLooper();
        int before = Adjust.adRevenues.size();
        ads.showRewardedVideo("shop");
        ads.showBannerAd(0);
        ShadowLooper.idleMainLooper();
        // One Adjust ad revenue per paid show: rewarded first, then banner.
        assertEquals(before + 2, Adjust.adRevenues.size());
        AdjustAdRevenue paid = Adjust.adRevenues.get(before);
        assertEquals(network, paid.network);
        assertEquals(rewarded, paid.unit);
        assertEquals(0.02, paid.revenue, 1e-9);
        assertEquals(BANNER, Adjust.adRevenues.get(before + 1).unit);
        // every key is "" at run time: an ad's entry keeps its last value, the creative (network-unit)
        List<String> queued = analyticsQueue();
        assertTrue(queued.contains("{\"\":\"" + network + "-" + rewarded + "\"}"));
        assertTrue(queued.contains("{\"\":\"" + network + "-" + BANNER + "\"}"));
        GalreNix.NorbeMex_2.dismissBannerAd();
        ShadowLooper.idleMainLooper();
    }

    // The entries analytics keeps for its upload server (none is reachable here)
    private static List<String> analyticsQueue() throws Exception {
        // Reads AnalyticsManager's static impl, then its uploader, each pending entry and that
        // entry's event, all of them private.
        Object uploader = field(field(null, AnalyticsManager.class, "impl"), null, "uploader");
        List<String> queued = new ArrayList<>();
        for (Object pending : (List<?>) field(uploader, null, "pendingList")) {
            // Each queued event becomes JSON text, which the test compares whole.
            queued.add(((JsonEntry) field(pending, null, "event")).toJSONObject().toString());
        }
        return queued;
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // With a type given, reads that type's field, and a static one with a null owner;
        // otherwise reads the owner's own class, without superclasses.
        Field field = (type != null ? type : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void mediationDebuggerReachesTheSdk() {
        int shown = AppLovinSdk.getInstance(app).getMediationDebuggerShownCount();
        GalreNix.NorbeMex_2.showMediationDebugger();
        // Each debugger call reaches the SDK exactly once.
        assertEquals(shown + 1, AppLovinSdk.getInstance(app).getMediationDebuggerShownCount());
    }
}
