/*
 * Tests AdjustWrapper against an Adjust class that exposes its config and the events it tracked.
 * setUp removes the attribution listener and clears the tracked events, so each test starts with
 * neither.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdjustWrapperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdjustWrapper.setOnAttributionChangedListener(null);
        Adjust.trackedEvents.clear();
    }

    @Test
    public void initStartsAdjustOnlyWithAToken() {
        // A null token must leave the earlier config in place, the very same object.
        AdjustConfig before = Adjust.getConfig();
        AdjustWrapper.init(app, null);
        assertSame(before, Adjust.getConfig());
        AdjustWrapper.init(app, "app-token");
        assertEquals("app-token", Adjust.getConfig().appToken);
    }

    @Test
    public void attributionWithANetworkIsStoredAndPassedOn() {
        AdjustWrapper.init(app, "app-token");
        AdjustAttribution[] seen = new AdjustAttribution[1];
        AdjustWrapper.setOnAttributionChangedListener(a -> seen[0] = a);
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "network-b";
        // Setting the attribution through Adjust runs the wrapper's callback, which stores the
        // network and passes the same object on to the listener.
        Adjust.setAttribution(attribution);
        assertEquals("network-b", AdjustWrapper.getStoredNetwork());
        assertSame(attribution, seen[0]);
    }

    @Test
    public void onlyEventsNamedInTheGlobalParametersReachAdjust() {
        AdjustWrapper.init(app, "app-token");
        // The map names the events that may go out and the token each one uses: "purchase" uses
        // "token-p".
        AdjustWrapper.addGlobalParameters(Collections.singletonMap("purchase", "token-p"));
        assertTrue(AdjustWrapper.trackEvent("purchase", 1.99, "USD", "order-1"));
        assertTrue(AdjustWrapper.trackEvent("purchase"));
        // "other" is not in the map, so trackEvent returns false and no event is added, leaving
        // two events in all.
        assertFalse(AdjustWrapper.trackEvent("other", 5.0, "USD", "order-2"));
        assertEquals(2, Adjust.trackedEvents.size());
        AdjustEvent paid = Adjust.trackedEvents.get(0);
        assertEquals("token-p", paid.eventToken);
        assertEquals(1.99, paid.revenue, 0);
        assertEquals("USD", paid.currency);
        assertEquals("order-1", paid.orderId);
        // The call without revenue leaves the revenue null.
        assertNull(Adjust.trackedEvents.get(1).revenue);
    }
}
