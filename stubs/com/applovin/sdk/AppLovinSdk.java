/*
 * Stand-in for AppLovin MAX's AppLovinSdk: one SDK per process. It keeps its settings, the mediation provider, the user
 * identifier, whether it was initialised and how often the mediation debugger was shown. Every ad request of the
 * stand-in's ads comes here: it is recorded and filled by the network set with {@link #setFill} (none: no fill).
 */
package com.applovin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppLovinSdk {

    public static final String VERSION = "stand-in";

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private static final List<String> requests = new ArrayList<>();
    private static String fillNetwork = "AppLovin";
    private static double revenuePerShow = 0.001;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;
    private String mediationProvider;
    private String userIdentifier;
    private int debuggerShown;

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * This marks the SDK initialised and calls the listener at once on the caller's thread, unlike
     * MAX, which initialises in the background and answers later.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        INSTANCE.initialized = true;
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    /** Which network fills the next requests and what each show of its ads pays; a null network fills nothing. */
    public static void setFill(String network, double revenue) {
        fillNetwork = network;
        revenuePerShow = revenue;
    }

    /** Records a request for the ad unit and answers the network that fills it, or null. */
    public static synchronized String fill(String adUnitId) {
        requests.add(adUnitId);
        return fillNetwork;
    }

    public static synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public static double getRevenuePerShow() {
        return revenuePerShow;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void setUserIdentifier(String userId) {
        userIdentifier = userId;
    }

    /**
     * This only counts the call, where MAX opens its mediation debugger screen.
     */
    public void showMediationDebugger() {
        debuggerShown++;
    }

    public int getMediationDebuggerShownCount() {
        return debuggerShown;
    }
}
