// Stand-in for the Adjust SDK's Adjust entry point: keeps the config it was started with, the events and
// ad revenues it is given, and the attribution a test hands it (no network).
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public class Adjust {
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();
    public static final List<AdjustAdRevenue> adRevenues = new ArrayList<>();
    private static AdjustConfig config;
    private static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static AdjustConfig getConfig() {
        return config;
    }

    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        adRevenues.add(adRevenue);
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static String getAdid() {
        return attribution == null ? null : attribution.adid;
    }

    /**
     * Fixed text here; Adjust's call returns the SDK version.
     */
    public static String getSdkVersion() {
        return "stand-in";
    }

    /**
     * Empty here; Adjust's onResume and onPause track the app session.
     */
    public static void onResume() {
    }

    public static void onPause() {
    }

    // Test-only: the attribution Adjust's server would send; kept and handed to the started config's listener.
    public static void setAttribution(AdjustAttribution newAttribution) {
        attribution = newAttribution;
        if (config != null && config.listener != null) {
            config.listener.onAttributionChanged(newAttribution);
        }
    }
}
