/*
 * Tests MainActivity's start-up against a GameServer: the SDKs it starts, the single socket that
 * later activities share, the shipped calls file and the launch cover shown until init. start()
 * builds the activity and blocks until LoginManager reports a login, using a SERVER_MESSAGE
 * listener. toGame() returns what reached the game through ExportJavaFunction.received from a
 * given index. So tests record the list's size, and the SDK request count, before starting and
 * look only at what comes after.
 */
package com.android.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.applovin.sdk.AppLovinSdk;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import GalreNix.NorbeMex_2;
import TordeTor.AppUtils;
import gameserver.GameServer;
import layaair.game.browser.ExportJavaFunction;
import uDwfpXV_tilematchpuzzle.BusEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private GameServer server;

    @After
    public void stopServer() throws Exception {
        // Not every test starts a server; the placeholder test runs without one.
        if (server != null) server.stop();
    }

    /** Starts the game as the launcher does, once the stand-in server runs, and waits until the login's answer
     *  was handled (its config handed to billing, the store not asked yet). */
    public static MainActivity start() throws InterruptedException {
        CountDownLatch answered = new CountDownLatch(1);
        // after the login's own listener, which the server's start created; a time answer may come first
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().register((event, data) -> {
            // Counts down on the first server message that finds the login done; later messages
            // change nothing once the count is zero.
            if (calroBex.LoginManager.getInstance().isLoggedIn()) answered.countDown();
        }, BusEvent.SERVER_MESSAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get(); // runs the posted connect
        // A login not answered within ten seconds fails here, before any other assertion runs.
        assertTrue("login answered", answered.await(10, TimeUnit.SECONDS));
        return activity;
    }

    /** What reached the game through CallBackToJS, from this count of answers on. */
    public static List<Object> toGame(int from) {
        List<Object> values = new ArrayList<>();
        synchronized (ExportJavaFunction.received) {
            for (Object[] r : ExportJavaFunction.received.subList(from, ExportJavaFunction.received.size())) {
                // Only the third field of each entry, the value passed to the game, is collected.
                values.add(r[2]);
            }
        }
        return values;
    }

    private Object[] lastReceived() {
        // Throws when nothing has been received yet.
        return ExportJavaFunction.received.get(ExportJavaFunction.received.size() - 1);
    }

    @Test
    public void startSetsEverythingGoingAndTheLoginsMediaSourceReachesTheGame() throws Exception {
        server = BridgeExample.startGameServer();
        // The media source that the login answer carries; it is expected among the values passed
        // to the game after init.
        server.mediaSource = "network-a";
        // The counts are taken first, so only requests and callbacks caused by this start are
        // checked.
        int adRequests = AppLovinSdk.getRequests().size();
        int before = ExportJavaFunction.received.size();
        MainActivity activity = start();

        assertSame(app, Adjust.getConfig().context);
        assertEquals(AppUtils.getMetaData(app, MainActivity.ADJUST_TOKEN), Adjust.getConfig().appToken);
        List<String> requests = AppLovinSdk.getRequests();
        // The rewarded ad unit from the metadata must be among the ad requests made during start.
        assertTrue(requests.subList(adRequests, requests.size()).contains(AppUtils.getMetaData(app, MainActivity.REWARDED_AD_UNIT)));
        assertSame(app, alsaLix.AppContext.getContext());
        assertSame(activity, TordeTor.AppHolder.activity);

        NorbeMex_2.init("app-key");
        // Lets the work that init posted run before the values are checked.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertTrue(toGame(before).contains("network-a"));
    }

    @Test
    public void aSecondActivityOpensNoSecondSocketAndTheTimeIsAskedOncePerPeriod() throws Exception {
        server = BridgeExample.startGameServer();
        start();
        // A second activity; the server must still see only one login.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Advancing by DELAY_MS lets the time request go out once.
        ShadowLooper.idleMainLooper(IxsaTia.ServerTime.DELAY_MS, TimeUnit.MILLISECONDS);
        NorbeMex_2.orderHistory("last"); // goes after every request sent so far

        int logins = 0;
        int timeRequests = 0;
        // Reads requests until the orderHistory one, recognised by purchaseToken; logins are
        // counted by deviceId and time requests by clientTime.
        for (JsonObject data = new JsonObject(); !data.has("purchaseToken"); ) {
            JsonObject request = server.received.poll(10, TimeUnit.SECONDS);
            assertNotNull(request);
            data = request.getAsJsonObject("data");
            if (data.has("deviceId")) logins++;
            if (data.has("clientTime")) timeRequests++;
        }
        assertEquals(1, logins);
        assertEquals(1, timeRequests);
    }

    @Test
    public void exampleAnswersEveryShippedCall() throws Exception {
        assertEquals(0, BridgeExample.run("examples/calls.txt", new PrintStream(new ByteArrayOutputStream())));
    }

    // A sandbox of its own: the placeholder goes up on the first resumed activity of a process only
    @Test
    @Config(instrumentedPackages = "lanvoVio")
    public void splashCoversTheContentUntilInitAndAsyncQueriesAnswerTheLoadedState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // The content view holds the game's view plus the placeholder, which is its second child
        // and fills the height.
        assertEquals(2, content.getChildCount());
        View placeholder = content.getChildAt(1);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, placeholder.getLayoutParams().height);
        // Pausing and resuming adds no second placeholder.
        controller.pause().resume();
        assertEquals(2, content.getChildCount());

        NorbeMex_2.init("app-key");
        // The placeholder is removed 10 ms after init: still present after 9 ms, gone after one
        // more.
        ShadowLooper.idleMainLooper(9, TimeUnit.MILLISECONDS);
        assertEquals(2, content.getChildCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(1, content.getChildCount());

        // by now the ads have loaded and billing's client is set up
        NorbeMex_2.hasRewardedVideoAdAsync("rewarded-cb", "tag");
        // Each async query answers at once through CallBackToJS with the callback name, an empty
        // second field and true.
        assertArrayEquals(new Object[]{"rewarded-cb", "", true}, lastReceived());
        NorbeMex_2.hasInterstitialAdAsync("interstitial-cb", "tag");
        assertArrayEquals(new Object[]{"interstitial-cb", "", true}, lastReceived());
        NorbeMex_2.isBillingInitSuccessAsync("billing-cb");
        assertArrayEquals(new Object[]{"billing-cb", "", true}, lastReceived());
    }
}
