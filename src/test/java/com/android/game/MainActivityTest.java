package com.android.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.applovin.sdk.AppLovinSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import GalreNix.LifecycleTracker;
import GalreNix.NorbeMex_2;
import GalreNix.PendingCallbackRouter;
import TordeTor.AppUtils;
import gameserver.GameServer;
import layaair.game.browser.ExportJavaFunction;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private GameServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
    }

    private Object[] lastReceived() {
        return ExportJavaFunction.received.get(ExportJavaFunction.received.size() - 1);
    }

    @Test
    public void startSetsEverythingGoing() throws Exception {
        server = BridgeExample.startGameServer();
        int adRequests = AppLovinSdk.getRequests().size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertSame(app, Adjust.getConfig().context);
        assertEquals(AppUtils.getMetaData(app, MainActivity.ADJUST_TOKEN), Adjust.getConfig().appToken);
        List<String> requests = AppLovinSdk.getRequests();
        assertTrue(requests.subList(adRequests, requests.size()).contains(AppUtils.getMetaData(app, MainActivity.REWARDED_AD_UNIT)));
        assertSame(app, alsaLix.AppContext.getContext());
        assertSame(activity, TordeTor.AppHolder.activity);
        assertNotNull("socket opened, login sent", server.received.poll(5, TimeUnit.SECONDS));

        LifecycleTracker.getInstance().ready = true;
        PendingCallbackRouter.getInstance().sendDeepLink("deep-link-1");
        assertEquals("deep-link-1", lastReceived()[2]);
    }

    @Test
    public void exampleAnswersEveryShippedCall() throws Exception {
        String file = "examples/calls.txt";
        assertEquals(0, BridgeExample.run(file, new PrintStream(new ByteArrayOutputStream())));

        Set<String> called = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(file))) {
            called.add(line.trim().split(" ")[0]);
        }
        for (Method m : NorbeMex_2.class.getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
                assertTrue(m.getName(), called.contains(m.getName()));
            }
        }
    }

    @Test
    public void initMakesTheGameReadyAndAsyncQueriesAnswerThroughCallBackToJs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        lanvoVio.TelvoTix_2.eG0FnV7_tilematchpuzzle().NorbeMex(activity, content);
        assertEquals(2, content.getChildCount());

        // Before init the game takes no callback: the router keeps it
        LifecycleTracker.getInstance().ready = false;
        int before = ExportJavaFunction.received.size();
        PendingCallbackRouter.getInstance().sendDeepLink("deep-link-2");
        assertEquals(before, ExportJavaFunction.received.size());

        NorbeMex_2.init("app-key");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertTrue(LifecycleTracker.getInstance().ready);
        assertEquals(1, content.getChildCount());
        assertTrue(ExportJavaFunction.received.stream().skip(before).anyMatch(r -> "deep-link-2".equals(r[2])));

        NorbeMex_2.hasRewardedVideoAdAsync("rewarded-cb", "tag");
        assertEquals("rewarded-cb", lastReceived()[0]);
        assertTrue(lastReceived()[2] instanceof Boolean);
        NorbeMex_2.hasInterstitialAdAsync("interstitial-cb", "tag");
        assertEquals("interstitial-cb", lastReceived()[0]);
        assertTrue(lastReceived()[2] instanceof Boolean);
        NorbeMex_2.isBillingInitSuccessAsync("billing-cb");
        assertEquals("billing-cb", lastReceived()[0]);
        assertTrue(lastReceived()[2] instanceof Boolean);
    }
}
