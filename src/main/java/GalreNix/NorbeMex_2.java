/*
 * Static bridge that the LayaAir game script calls into for ads, analytics, billing, order
 * handling, device and locale queries, and vibration. Most methods log at verbose level and then
 * forward to a manager singleton, either directly or by posting a Runnable onto the handler from
 * ContextHolder. Each "Async" variant does the same check on the calling thread and sends the
 * boolean back to the script through ExportJavaFunction.CallBackToJS. The init method flips
 * LifecycleTracker's ready flag before anything deferred runs, so the splash hiding and pending
 * retries that follow it see the tracker as ready.
 */
package GalreNix;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.MediationInitializer;
import com.appsflyer.ContextHolder;
import com.appsflyer.GsonHolder;
import com.appsflyer.UmengWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONObject;

import alsaLix.AnalyticsManager;

public class NorbeMex_2 {
    /**
     * Shared log tag for every Log call in this class; its text comes from xorToString like all
     * the other message strings here.
     */
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    /**
     * The ready flag is set synchronously, and the 10 ms delayed task runs afterwards, so
     * retryPending always sees a ready tracker; the splash is hidden before pending callbacks are
     * retried.
     */
    public static void init(String appKey) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        LifecycleTracker.getInstance().ready = true;
        ContextHolder.getHandler().postDelayed(new Runnable() {
            public void run() {
                lanvoVio.Splash.getInstance().hide();
                PendingCallbackRouter.getInstance().retryPending();
            }
        }, 10L);
    }

    public static void onLoginSuccess(String uid, String nickname) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        AnalyticsManager.onLoginSuccess(uid, nickname);
    }

    /**
     * Answers the script synchronously on the calling thread; hasRewardedVideoAdAsync below runs
     * the same check but returns the result through a JS callback instead of a return value.
     */
    public static boolean hasRewardedVideoAd(String tag) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return NorbeMex.AdsManager.getInstance().hasRewardedVideo(tag);
    }

    public static void hasRewardedVideoAdAsync(Object func, String tag) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        boolean isReady = NorbeMex.AdsManager.getInstance().hasRewardedVideo(tag);
        // func is the script-side callback handle; the method name passed with it comes from
        // xorToString, and isReady is delivered as its argument.
        ExportJavaFunction.CallBackToJS(func, PrivoRix.Xor.xorToString(new byte[]{}, ""), isReady);
    }

    /**
     * Showing is posted to the ContextHolder handler rather than run inline, so this returns to
     * the script before the ad is shown; tag is captured by the Runnable.
     */
    public static void showRewardedVideoAd(String tag) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                NorbeMex.AdsManager.getInstance().showRewardedVideo(tag);
            }
        });
    }



    public static boolean hasInterstitialAd(String tag) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return NorbeMex.AdsManager.getInstance().hasInterstitialAd(tag);
    }

    public static void hasInterstitialAdAsync(Object func, String tag) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        boolean isReady = NorbeMex.AdsManager.getInstance().hasInterstitialAd(tag);
        ExportJavaFunction.CallBackToJS(func, PrivoRix.Xor.xorToString(new byte[]{}, ""), isReady);
    }

    public static void showInterstitialAd(String tag) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                NorbeMex.AdsManager.getInstance().showInterstitialAd(tag);
            }
        });
    }



    /**
     * marginBottom is passed unchanged to the ads manager inside the posted Runnable.
     */
    public static void showBannerAd(int marginBottom) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                NorbeMex.AdsManager.getInstance().showBannerAd(marginBottom);
            }
        });
    }

    public static void dismissBannerAd() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                NorbeMex.AdsManager.getInstance().reloadBannerAd();
            }
        });
    }



    public static void logEvent(String event) {
        logEvent(event, false);
    }

    /**
     * The constant-first equals means a null event does not throw here; an event equal to the
     * xorToString value is dropped, and any other event is recorded with a fixed value of 1.
     */
    public static void logEvent(String event, boolean isMustSend) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + event + PrivoRix.Xor.xorToString(new byte[]{}, "") + isMustSend);
        if(PrivoRix.Xor.xorToString(new byte[]{}, "").equals(event)) {
            return;
        }
        AnalyticsManager.logValue(event, 1, isMustSend);
    }

    public static void logEventStatus(String event, String status) {
        logEventStatus(event, status, false);
    }

    /**
     * Uses the same event filter as logEvent, then passes the status string through to
     * AnalyticsManager unchanged.
     */
    public static void logEventStatus(String event, String status, boolean isMustSend) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + event + PrivoRix.Xor.xorToString(new byte[]{}, "") + status + PrivoRix.Xor.xorToString(new byte[]{}, "") + isMustSend);
        if(PrivoRix.Xor.xorToString(new byte[]{}, "").equals(event)) {
            return;
        }
        AnalyticsManager.logEvent(event, status, isMustSend);
    }

    public static void logEventNormal(String event, String jsonInfo) {
        logEventNormal(event, jsonInfo, false);
    }

    /**
     * A null or empty jsonInfo is logged as an error and dropped; otherwise Gson parses it into a
     * HashMap<String,Object>, so for example {"level":3} yields key "level" with a Double 3.0,
     * since Gson reads untyped numbers as Double.
     */
    public static void logEventNormal(String event, String jsonInfo, boolean isMustSend) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + event + PrivoRix.Xor.xorToString(new byte[]{}, "") + isMustSend);
        if(TextUtils.isEmpty(jsonInfo)) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        try {
            AnalyticsManager.logEvent(event, (HashMap) GsonHolder.getGson().fromJson(jsonInfo, new com.google.gson.reflect.TypeToken<HashMap<String,Object>>(){}.getType()), isMustSend);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void logEventNormal(String event, Map<String, Object> map) {
        logEventNormal(event, map, false);
    }

    /**
     * Unlike the JSON overload, this one has no empty check and passes the map, even null,
     * straight to AnalyticsManager.
     */
    public static void logEventNormal(String event, Map<String, Object> map, boolean isMustSend) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")+ event + PrivoRix.Xor.xorToString(new byte[]{}, "") + isMustSend);
        AnalyticsManager.logEvent(event, map, isMustSend);
    }

    public static void setLogDebug(boolean debugMode) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + debugMode);
    }


    /**
     * Runs synchronously on the caller's thread, unlike the MobclickAgent calls below that are
     * posted to the handler.
     */
    public static void reportError(String error) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        UmengWrapper.reportError(error);
    }

    // Event
    public static void onEvent(String event){
        // Every MobclickAgent call in this group runs inside a posted Runnable and uses the
        // application context from ContextHolder.
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                MobclickAgent.onEvent(ContextHolder.getApplication(), event);
            }
        });
    }

    public static void onEvent(String event, String label) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                MobclickAgent.onEvent(ContextHolder.getApplication(), event, label);
            }
        });
    }

    public static void onEventMap(String event, String label) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // When jsonToMap returns null, nothing is posted and the event is silently not sent.
        final Map<String, String> map = TordeTor.AppUtils.jsonToMap(label);
        if (map !=null) {
            ContextHolder.getHandler().post(new Runnable() {
                public void run() {
                    MobclickAgent.onEvent(ContextHolder.getApplication(), event, map);
                }
            });
        }
    }

    public static void onEventMap(final String event, final Map<String, String> params) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // A null params map skips the event entirely.
        if (params != null) {
            ContextHolder.getHandler().post(new Runnable() {
                public void run() {
                    MobclickAgent.onEvent(ContextHolder.getApplication(), event, params);
                }
            });
        }
    }

    /**
     * Unlike onEventMap, a null parse result is replaced with an empty HashMap, so the event is
     * still sent, for example jsonToMap returning null gives onEventValue(event, {}, du); from
     * this path the null check in the overload below never trips.
     */
    public static void onEventValue(String event, String json, int du) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        final Map<String, String> map = TordeTor.AppUtils.jsonToMap(json);
        final Map<String, String> result = (map == null) ? new HashMap<String, String>() : map;
        onEventValue(event, result, du);
    }

    /**
     * du is forwarded as the numeric value of the event; the map must be non-null or nothing is
     * posted.
     */
    public static void onEventValue(final String event, final Map<String, String> map, final int du) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (map != null) {
            ContextHolder.getHandler().post(new Runnable() {
                public void run() {
                    MobclickAgent.onEventValue(ContextHolder.getApplication(), event, map, du);

                }
            });
        }
    }


    /**
     * Writes the script's message verbatim under TAG with no prefix.
     */
    public static void gameLog(String log) {
        Log.v(TAG, log);
    }


    public static boolean isBillingInitSuccess() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return IxsaTia.BillingManager.getInstance().isBillingInitSuccess();
    }

    public static void isBillingInitSuccessAsync(Object func) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        boolean isBillingInitSuccess = IxsaTia.BillingManager.getInstance().isBillingInitSuccess();
        ExportJavaFunction.CallBackToJS(func, PrivoRix.Xor.xorToString(new byte[]{}, ""), isBillingInitSuccess);
    }

    /**
     * The purchase flow starts through TordeTor.BillingBridge, while the init check and
     * consumption go through IxsaTia.BillingManager.
     */
    public static void launchBillingFlow(String skuId) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + skuId);
        TordeTor.BillingBridge.launchBillingFlow(skuId);
    }

    public static void consumeBillingIapPurchase(String orderId) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + orderId);
        IxsaTia.BillingManager.getInstance().consumeBillingIapPurchase(orderId);
    }

    public static boolean isNetworkAvailable() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return lanvoVio.DeviceUtils.isNetworkConnected(ContextHolder.getApplication());
    }

    /**
     * Reads the resources configuration locale, not Locale.getDefault; an empty string is returned
     * as is.
     */
    public static String countryLanguageCode() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        String country = ContextHolder.getApplication().getResources().getConfiguration().locale.toString();
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")  + country);
        if (!TextUtils.isEmpty(country)) {
            // After the replace, split treats its argument as a regex; when there are more than
            // two parts, only s[0] and s[1] are kept and joined, so any later parts are dropped,
            // while two or fewer parts return the replaced string whole.
            country = country.replace(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
            String[] s = country.split(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            if (s.length > 2) {
                country = s[0] + PrivoRix.Xor.xorToString(new byte[]{}, "") + s[1];
            }
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + country);
        return country;
    }

    public static String countryCode() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // Uses the JVM default locale, which can differ from the configuration locale used in
        // countryLanguageCode, and may be an empty string when the locale has no country.
        String targetCountry = Locale.getDefault().getCountry();
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")  + targetCountry);
        return targetCountry;
    }

    public static String ipCountryCode() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        String ipCountryCode = cyroTor.SessionHolder.getInstance().getIpCountryCode();
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")  + ipCountryCode);
        return ipCountryCode;
    }

    /**
     * Returns the same value as serverTimeMillisLong widened to double; epoch milliseconds (about
     * 1.7e12) are far below 2^53 (about 9.0e15), so the conversion is exact.
     */
    public static double serverTimeMillis() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return IxsaTia.ServerTime.getInstance().getServerTimeMs();
    }

    public static long serverTimeMillisLong() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return IxsaTia.ServerTime.getInstance().getServerTimeMs();
    }

    public static void showMediationDebugger() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));

        // Any exception from the debugger, for example when the tracked activity is null, is
        // caught and only printed.
        try {
            MediationInitializer.showMediationDebugger(LifecycleTracker.getInstance().activity);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The vibration calls do not log; each is posted to the handler and given the application
     * context.
     */
    public static void vibrateOneShot(final int milliseconds, final int amplitude) {
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                lanvoVio.Vibration.oneShot(ContextHolder.getApplication(), milliseconds, amplitude);
            }
        });
    }

    public static void vibrateWaveform(final String pattern, final int repeat) {
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                lanvoVio.Vibration.waveform(ContextHolder.getApplication(), pattern, repeat);
            }
        });
    }

    public static void vibrateCancel() {
        ContextHolder.getHandler().post(new Runnable() {
            public void run() {
                lanvoVio.Vibration.cancel(ContextHolder.getApplication());
            }
        });
    }

    public static void pMaxGetConfig(String config) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        List<Integer> pMaxGetConfig = new ArrayList<Integer>();
        try {
            JSONObject jSONObject = new JSONObject(config);
            // The key for the integer array is produced by xorToString from the given bytes; a
            // missing key or invalid JSON throws before anything is added.
            JSONArray array = jSONObject.getJSONArray(PrivoRix.Xor.xorToString(new byte[]{1,91,92,85,59,91,6,71}, ""));

            for(int i=0; i<array.length(); i++) {
                // The cast requires org.json to have produced an Integer; a fractional or string
                // element throws ClassCastException, leaving the entries already added, so
                // [3,5,"x"] ends as [3,5].
                pMaxGetConfig.add((Integer)array.get(i));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Only a non-empty list is forwarded, so a partly parsed list still reaches OrderManager
        // while a fully failed parse does nothing.
        if(pMaxGetConfig.size() > 0) {
            IxsaTia.OrderManager.getInstance().pMaxGetConfig(pMaxGetConfig);
        }
    }

    public static void pMaxCreate(int platform, String playerId, String mUserId) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        HashMap<String,String> map = new HashMap<String, String>();
        try {
            // playerId is always stored even when null or empty; mUserId is added under its own
            // key only when non-empty.
            map.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), playerId);
            if(!TextUtils.isEmpty(mUserId)) {
                map.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), mUserId);
            }
            // platform goes through unchanged, and any exception from OrderManager is caught below
            // and only printed.
            IxsaTia.OrderManager.getInstance().pMaxCreate(platform, map);
        }catch (Exception e) {
            e.printStackTrace();
        }


    }



    public static void stuffCreate(int platform, String stuff) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") );
        try {
            // As in pMaxCreate, failures here are swallowed after printing the stack trace.
            IxsaTia.OrderManager.getInstance().stuffCreate(platform, stuff);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshPurchases() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // This method and the two below call OrderManager without a try block, so any exception
        // they throw reaches the script-side caller.
        IxsaTia.OrderManager.getInstance().refreshPurchases();
    }

    public static void orderHistory(String purchaseToken) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        IxsaTia.OrderManager.getInstance().orderHistory(purchaseToken);
    }

    public static void updateOrderState(String updateOrderStateJson) {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // The JSON string is passed through unparsed; OrderManager is responsible for reading it.
        IxsaTia.OrderManager.getInstance().updateOrderState(updateOrderStateJson);
    }


}
