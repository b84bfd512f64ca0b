/*
 * Wraps the Adjust SDK. Init stores the application, starts analytics, and configures Adjust with
 * the given token and an attribution listener, then logs startup events to AnalyticsManager. Each
 * attribution from Adjust is stored in preferences, reported once as a network value, forwarded to
 * an optional outside listener, and logged in full with the time since init. trackEvent and
 * trackEventInfo map event names to Adjust tokens through the global parameters map, so only names
 * registered through addGlobalParameters are ever sent.
 */
package com.appsflyer;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdjustWrapper {

    private static String TAG = PrivoRix.Xor.xorToString(new byte[0], "");
    /**
     * Holds at most one outside listener; a later set replaces it. It receives each attribution
     * after the wrapper's own handling.
     */
    private static OnAttributionChangedListener onAttributionChangedListener = null;

    /**
     * Revenue is attached only when it is zero or more and a currency is given, so the -1 passed
     * by the short overloads sends a plain event. Always returns true once Adjust.trackEvent has
     * been called.
     */
    private static boolean sendEvent(String eventName, String eventToken, double revenue, String currency, String orderId) {
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        if (revenue >= 0.0d && !TextUtils.isEmpty(currency)) {
            adjustEvent.setRevenue(revenue, currency);
        }
        if (!TextUtils.isEmpty(orderId)) {
            adjustEvent.setOrderId(orderId);
        }
        Adjust.trackEvent(adjustEvent);
        if (TelvoTix.PrefsHelper.isDebug(TelvoTix.AppHolder.getApplication())) {
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[0], "") + eventName + PrivoRix.Xor.xorToString(new byte[0], "") + eventToken + PrivoRix.Xor.xorToString(new byte[0], "") + revenue + PrivoRix.Xor.xorToString(new byte[0], "") + currency + PrivoRix.Xor.xorToString(new byte[0], "") + orderId);
        }
        return true;
    }

    public static void init(Application application, String appToken) {
        // Captured before any setup, so the elapsed time reported with the attribution covers the
        // whole of init.
        final long startTime = System.currentTimeMillis();
        // AppHolder is set first because the listener and the preference calls below read the
        // application from it.
        TelvoTix.AppHolder.init(application);
        alsaLix.AnalyticsManager.init(application);
        // A null token skips Adjust configuration entirely, yet the startup events below are still
        // logged and getAttribution is still called.
        if (appToken != null) {
            boolean isDebug = TelvoTix.PrefsHelper.isDebug(application);
            String environment = isDebug ? PrivoRix.Xor.xorToString(new byte[0], "") : PrivoRix.Xor.xorToString(new byte[0], "");
            AdjustConfig adjustConfig = new AdjustConfig(application, appToken, environment);
            if (isDebug) {
                adjustConfig.setLogLevel(LogLevel.VERBOSE);
            }
            adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                    Log.v(PrivoRix.Xor.xorToString(new byte[0], ""), PrivoRix.Xor.xorToString(new byte[0], "") + adjustAttribution.network);
                    // Two separate try blocks, so a failure while storing or forwarding does not
                    // stop the full attribution report in the second block.
                    try {
                        if (!TextUtils.isEmpty(adjustAttribution.network)) {
                            Log.v(PrivoRix.Xor.xorToString(new byte[0], ""), PrivoRix.Xor.xorToString(new byte[0], "") + adjustAttribution.network);
                            // Written on every callback, before the once-only check below.
                            TelvoTix.PrefsHelper.put(TelvoTix.AppHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.network);
                            String lowerCase = adjustAttribution.network.toLowerCase();
                            // Compared in lowercase, so case differences don't change the outcome.
                            if (!TextUtils.isEmpty(lowerCase) && !TextUtils.equals(lowerCase, PrivoRix.Xor.xorToString(new byte[0], ""))) {
                                // Only stored and reported while no value has been saved yet
                                if (TextUtils.isEmpty(TelvoTix.PrefsHelper.get(TelvoTix.AppHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[0], ""), ""))) {
                                    TelvoTix.PrefsHelper.put(TelvoTix.AppHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.network);
                                    alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.network, true);
                                }
                            }
                        }
                        // Inside the same try, so it is skipped if storing or logging above
                        // throws.
                        if (AdjustWrapper.onAttributionChangedListener != null) {
                            AdjustWrapper.onAttributionChangedListener.onAttributionChanged(adjustAttribution);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject attributionJson = new JSONObject();
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.trackerToken);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.trackerName);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.network);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.campaign);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.adgroup);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.creative);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.clickLabel);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.adid);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.costType);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.costAmount);
                        TelvoTix.PrefsHelper.put(attributionJson, PrivoRix.Xor.xorToString(new byte[0], ""), adjustAttribution.costCurrency);
                        // Time elapsed since init until the attribution arrived
                        long elapsed = System.currentTimeMillis() - startTime;
                        JSONObject payload = new JSONObject();
                        TelvoTix.PrefsHelper.put(payload, PrivoRix.Xor.xorToString(new byte[0], ""), elapsed);
                        TelvoTix.PrefsHelper.put(payload, PrivoRix.Xor.xorToString(new byte[0], ""), attributionJson);
                        alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[0], ""), payload, true);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            });
            Adjust.onCreate(adjustConfig);
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[0], ""));
        // At startup, a stored network is reported directly. Without one, the SDK is asked for its
        // current attribution instead.
        String storedNetwork = getStoredNetwork();
        if (!TextUtils.isEmpty(storedNetwork)) {
            alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[0], ""), storedNetwork, true);
        } else {
            try {
                AdjustAttribution attribution = Adjust.getAttribution();
                String network = "";
                // A null attribution leaves network empty, so nothing is logged.
                if (attribution != null) {
                    network = attribution.network;
                }
                Log.v(TAG, PrivoRix.Xor.xorToString(new byte[0], "") + network);
                if (!TextUtils.isEmpty(network)) {
                    // Reported unless the lowercase network matches the compared string.
                    if (!TextUtils.equals(network.toLowerCase(), PrivoRix.Xor.xorToString(new byte[0], ""))) {
                        alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[0], ""), network, true);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Both events below are logged on every init, whatever the attribution state. Their data
        // is built with anonymous HashMap subclasses that use initializer blocks.
        alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[0], ""), new HashMap<String, Object>() {
            {
                put(PrivoRix.Xor.xorToString(new byte[0], ""), PrivoRix.Xor.xorToString(new byte[0], ""));
                put(PrivoRix.Xor.xorToString(new byte[0], ""), PrivoRix.Xor.xorToString(new byte[0], ""));
            }
        });
        alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[0], ""), new HashMap<String, Object>() {
            {
                put(PrivoRix.Xor.xorToString(new byte[0], ""), PrivoRix.Xor.xorToString(new byte[0], ""));
                put(PrivoRix.Xor.xorToString(new byte[0], ""), Adjust.getSdkVersion());
            }
        });
    }

    /**
     * Both getters read preference strings with "" as the default; init checks getStoredNetwork to
     * decide whether to ask the SDK.
     */
    public static String getStoredNetwork() {
        return TelvoTix.PrefsHelper.get(TelvoTix.AppHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[0], ""), "");
    }

    public static String getStoredValue() {
        return TelvoTix.PrefsHelper.get(TelvoTix.AppHolder.getApplication(), PrivoRix.Xor.xorToString(new byte[0], ""), "");
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void setOnAttributionChangedListener(OnAttributionChangedListener listener) {
        onAttributionChangedListener = listener;
    }

    public static boolean trackEvent(String eventName, double revenue, String currency, String orderId) {
        // An unknown name logs a debug line and returns false without calling Adjust. For example,
        // trackEvent("x") with no "x" key in the parameters sends nothing.
        if (TelvoTix.AppHolder.getParams().containsKey(eventName)) {
            return sendEvent(eventName, TelvoTix.AppHolder.getParams().get(eventName), revenue, currency, orderId);
        }
        Log.d(TAG, PrivoRix.Xor.xorToString(new byte[0], "") + eventName);
        return false;
    }

    public static boolean trackEvent(String eventName, double revenue, String currency) {
        return trackEvent(eventName, revenue, currency, (String) null);
    }

    public static boolean trackEvent(String eventName) {
        // -1.0 keeps sendEvent from attaching revenue.
        return trackEvent(eventName, -1.0d, (String) null, (String) null);
    }

    public static void addGlobalParameters(Map<String, String> map) {
        // A null map is replaced by an empty one, so setParams never receives null and every later
        // lookup misses.
        if (map == null) {
            map = new HashMap<>();
        }
        TelvoTix.AppHolder.setParams(map);
    }

    /**
     * Same lookup as trackEvent; only the unknown-name case differs, logging at info level instead
     * of debug.
     */
    public static boolean trackEventInfo(String eventName, double revenue, String currency, String orderId) {
        if (TelvoTix.AppHolder.getParams().containsKey(eventName)) {
            return sendEvent(eventName, TelvoTix.AppHolder.getParams().get(eventName), revenue, currency, orderId);
        }
        Log.i(TAG, PrivoRix.Xor.xorToString(new byte[0], "") + eventName);
        return false;
    }

    public static boolean trackEventInfo(String eventName, double revenue, String currency) {
        return trackEventInfo(eventName, revenue, currency, (String) null);
    }

    public static boolean trackEventInfo(String eventName) {
        return trackEventInfo(eventName, -1.0d, (String) null, (String) null);
    }
}
