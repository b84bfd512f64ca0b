/*
 * Sets up ad mediation around AppLovin in two calls. initialize first calls
 * SolmeDex.AppRuntime.init and alsaLix.AnalyticsManager.init, then hands three ad unit ids to the
 * rewarded, interstitial and banner managers, logs them, and sends SDK versions as analytics
 * events through logVersion. initializeSdk, called later with an Activity, starts AppLovin and
 * sets the alsaLix.UserId value as its user identifier. While that value is empty, a shared static
 * retry task re-checks it on the SolmeDex.AppRuntime handler, which initialize has already
 * prepared.
 */
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.tapjoy.Tapjoy;
import com.unity3d.ads.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class MediationInitializer {

    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    /**
     * Reads the three ad unit ids from the map by fixed keys and passes null for the fourth and
     * fifth values, so the debug log shows "null" for those two.
     */
    public static void initialize(Application application, Map<String, String> params) {
        initialize(application,
            params.get(PrivoRix.Xor.xorToString(new byte[]{}, "")),
            params.get(PrivoRix.Xor.xorToString(new byte[]{}, "")),
            params.get(PrivoRix.Xor.xorToString(new byte[]{}, "")),
            null,
            null
        );
    }

    public static void initialize(Application application, String first, String second, String third, String fourth, String fifth) {
        // The debug flag is read from the Application before any of the init calls below run.
        boolean debug = SolmeDex.AppPrefs.isDebug(application);
        SolmeDex.AppRuntime.init(application);
        alsaLix.AnalyticsManager.init(application);
        NorbeMex.RewardedAdManager.getInstance().setAdUnitId(first);
        NorbeMex.InterstitialAdManager.getInstance().setAdUnitId(second);
        NorbeMex.BannerAdManager.getInstance().setAdUnitId(third);
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // In debug mode all five values are logged and AppLovin verbose logging is turned on.
        if (debug) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(PrivoRix.Xor.xorToString(new byte[]{}, "")).append(first)
                .append(PrivoRix.Xor.xorToString(new byte[]{}, "")).append(second)
                .append(PrivoRix.Xor.xorToString(new byte[]{}, "")).append(third)
                .append(PrivoRix.Xor.xorToString(new byte[]{}, "")).append(fourth)
                .append(PrivoRix.Xor.xorToString(new byte[]{}, "")).append(fifth);
            Log.v(TAG, stringBuilder.toString());
            AppLovinSdk.getInstance(application).getSettings().setVerboseLogging(true);
        } else if (!TextUtils.isEmpty(first) && first.length() > 6) {
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + first.substring(0, 5));
        }
        // SDK versions are reported in both modes, after AnalyticsManager.init, which logVersion
        // relies on.
        logSdkVersions();
    }

    /**
     * Static and never reset, so once it reaches 8 any later scheduling of the task returns at
     * once.
     */
    private static int retryCount = 0;
    // Retries setting the AppLovin user identifier until it becomes available.
    private static final Runnable userIdRetryTask = new Runnable() {
        @Override
        public void run() {
            retryCount++;
            // With runs 2 s apart, runs 1 to 7 check the id and run 8 stops: seven retries over
            // about 16 s, after the first check in initializeSdk.
            if (retryCount >= 8) { // 2 * 8= 16s
                return;
            }
            String userId = alsaLix.UserId.get();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                    PrivoRix.Xor.xorToString(new byte[]{}, ""));
                AppLovinSdk.getInstance(SolmeDex.AppRuntime.getContext()).setUserIdentifier(userId);
            } else {
                // The task reposts itself; the counter above ends the chain.
                SolmeDex.AppRuntime.getHandler().postDelayed(userIdRetryTask, 2000L);
            }
        }
    };

    public static void initializeSdk(Activity activity) {
        // Any Exception in these steps is caught and ignored, so a failure during AppLovin setup
        // also skips setting or retrying the user identifier.
        try {
            // The mediation provider is set on the instance before initializeSdk starts it.
            AppLovinSdk.getInstance(activity).setMediationProvider(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            // The callback only logs, and the user id is applied right after this call, without
            // waiting for initialization to finish.
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                }
            });
            String userId = alsaLix.UserId.get();
            if (!TextUtils.isEmpty(userId)) {
                Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
                AppLovinSdk.getInstance(activity).setUserIdentifier(userId);
            } else {
                SolmeDex.AppRuntime.getHandler().postDelayed(userIdRetryTask, 2000L);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends fourteen network/version pairs; AppLovinSdk.VERSION is sent under two different
     * labels.
     */
    private static void logSdkVersions() {
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), AppLovinSdk.VERSION);
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), AppLovinSdk.VERSION);
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), IronSourceUtils.getSDKVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), UnityAds.getVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), AdColony.getSDKVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), InneractiveAdManager.getVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), Tapjoy.getVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), Chartboost.getSDKVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), InMobiSdk.getVersion());
        logVersion(PrivoRix.Xor.xorToString(new byte[]{}, ""), TTAdSdk.getAdManager().getSDKVersion());
    }

    private static void logVersion(String network, String version) {
        // The double-brace form makes an anonymous HashMap subclass holding two entries: the
        // network label and its version.
        HashMap<String, Object> param = new HashMap<String, Object>() {
            {
                put(PrivoRix.Xor.xorToString(new byte[]{}, ""), network);
                put(PrivoRix.Xor.xorToString(new byte[]{}, ""), version);
            }
        };
        // Each call sends one analytics event carrying that two-entry map.
        alsaLix.AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), param);
    }

    /**
     * Opens AppLovin's mediation debugger for the instance tied to this Activity.
     */
    public static void showMediationDebugger(Activity activity) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.showMediationDebugger();
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /**
     * Returns a fixed string computed by PrivoRix.Xor.xorToString on each call.
     */
    public static String getLabel() {
        return PrivoRix.Xor.xorToString(new byte[]{}, "");
    }
}
