/*
 * Routes app analytics events through one static gateway. init(Application) builds the shared
 * AnalyticsImpl, wires a SessionTracker callback whose background and foreground signals pause and
 * resume it, and sends its startup events. Every logging overload wraps its payload in a JsonEntry
 * subtype and reaches impl.send through the private send helpers. Until init has stored impl, each
 * public method logs an error and drops its input. Some paths also forward the event name to
 * AdjustWrapper or report through MobclickAgent. Map and text-pair events can be dropped by
 * EventFilter.
 */
package alsaLix;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import TordeTor.DebugLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import telvoRix.IntEntry;
import telvoRix.JsonEntry;
import telvoRix.JsonObjectEntry;
import telvoRix.MapEntry;
import telvoRix.ReportEntry;
import telvoRix.StringEntry;
import telvoRix.TextEntry;

public class AnalyticsManager {
    /**
     * Static so the anonymous callback and the login Runnable can log under the same tag as the
     * outer class.
     */
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");
    /**
     * Shared by every method and written only by init; a null value is what makes each entry point
     * log an error and return.
     */
    private static AnalyticsImpl impl = null;

    /**
     * Forwards a name to AdjustWrapper and catches any exception, so a failure there never stops
     * the analytics send that the caller has already made.
     */
    private static void trackEvent(String gameEventName) {
        try {
            com.appsflyer.AdjustWrapper.trackEvent(gameEventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
    }

    public static void setLogDebug(boolean debug) {
    }

    public static void init(Application app) {
        // Runs on every call, before the guard, so the context is refreshed even when impl already
        // exists.
        AppContext.init(app);
        // If the AnalyticsImpl constructor throws, impl stays null, and a later init call re-runs
        // the whole setup, including a second SessionTracker.
        if (impl == null) {
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            // Stores the current time in milliseconds as a preference each time setup actually
            // runs.
            TordeTor.AppUtils.putPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), System.currentTimeMillis());
            try {
                new jalbeLix.SessionTracker().init(app, new jalbeLix.TrackerCallback() {
                    public void onEvent(String event, long value, long duration) {
                        try {
                            // The long duration is narrowed to int, as onEventValue takes an int
                            // here.
                            MobclickAgent.onEventValue(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), new HashMap(), (int) duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onEventDetailed(String event, long value, String label, long count, long duration) {
                    }

                    // Makes three independent reports, each in its own try, so a failure in one
                    // still lets the others run.
                    public void onEventDuration(String event, long value, long count, long duration) {
                        try {
                            MobclickAgent.onEventValue(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), new HashMap(), (int) duration);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            MobclickAgent.onEvent(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                        } catch (Exception e2) {
                        }
                        try {
                            Map<String, Object> jsonTrackMap = new HashMap<>();
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), event);
                            jsonObject.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), value);
                            jsonObject.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), count);
                            // Milliseconds become seconds for the JSON payload: a duration of 2500
                            // is stored as 2.5.
                            double realDuration = (double) duration;
                            Double.isNaN(realDuration);
                            jsonObject.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), realDuration / 1000.0d);
                            jsonTrackMap.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), jsonObject);
                            // Sent with instant set and with the duplicate check turned off, so
                            // EventFilter never drops these duration reports.
                            AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), jsonTrackMap, true, false);
                            Log.v(AnalyticsManager.TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + realDuration / 1000.0d);
                        } catch (Exception e3) {
                        }
                    }

                    public void onActivityPaused(Activity activity) {
                    }

                    public void onActivityResumed(Activity activity) {
                    }

                    public void onBackground() {
                        // Goes through onPause, so a background signal before impl exists logs an
                        // error instead of throwing.
                        AnalyticsManager.onPause();
                    }

                    public void onForeground() {
                        // Calls impl directly rather than through onResume, so no verbose log line
                        // is written here.
                        if (AnalyticsManager.impl != null) {
                            AnalyticsManager.impl.onResume();
                        }
                    }
                });
            } catch (Exception e) {
            }
            try {
                impl = new AnalyticsImpl();
            } catch (Exception e4) {
            }
            try {
                // The startup map event is queued rather than instant and skips the duplicate
                // filter. Its failure is printed and setup goes on.
                logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), (Map<String, Object>) new HashMap<String, Object>() {
                    {
                        put(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                        put(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    }
                }, false, false);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Outside any try, so an exception here leaves init and skips the MobclickAgent report
            // below. impl is already set by this point.
            logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), (Map<String, Object>) null, true, false);
            try {
                MobclickAgent.onEvent(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    public static void logEvent(String eventName, String rid, String sid, String sn, String st, double value) {
        // Fills the four trailing report fields with null.
        logEvent(eventName, rid, sid, sn, st, value, (String) null, (String) null, (String) null, (String) null);
    }

    public static void logEvent(String eventName, String rid, String sid, String sn, String st, float value) {
        // Widens the float to double and otherwise matches the double overload.
        logEvent(eventName, rid, sid, sn, st, (double) value, (String) null, (String) null, (String) null, (String) null);
    }

    public static void logEvent(String eventName, String rid, String sid, String sn, String st, double value, String su, String activityId, String tid, String bankType) {
        String str = eventName;
        double d = value;
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + str + PrivoRix.Xor.xorToString(new byte[]{}, "") + rid + PrivoRix.Xor.xorToString(new byte[]{}, "") + st + PrivoRix.Xor.xorToString(new byte[]{}, "") + d);
        // Uses the two-argument send, so report entries are always sent with instant set to true.
        send(PrivoRix.Xor.xorToString(new byte[]{}, ""), new ReportEntry(str, rid, sid, sn, st, d, su, activityId, tid, bankType));
    }

    public static void logValue(String eventName, int value) {
        logValue(eventName, value, false);
    }

    public static void logValue(String eventName, int value, boolean instant) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + eventName);
        // An empty or null name is logged verbosely but neither sent nor passed to AdjustWrapper.
        if (!TextUtils.isEmpty(eventName)) {
            send(PrivoRix.Xor.xorToString(new byte[]{}, ""), new IntEntry(eventName, value), instant);
            trackEvent(eventName);
        }
    }

    public static void logEvent(String eventName, String sid) {
        // Defaults to a queued send.
        logEvent(eventName, sid, false);
    }

    public static void logEvent(String eventName, String eventData, boolean instant) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + eventName);
        if (!TextUtils.isEmpty(eventName)) {
            send(PrivoRix.Xor.xorToString(new byte[]{}, ""), new StringEntry(eventName, eventData), instant);
            // Only names ending with the suffix from xorToString also go to AdjustWrapper; every
            // other name goes only to impl.
            if (eventName.endsWith(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
                trackEvent(eventName);
            }
        }
    }

    public static void logEvent(String eventName, Map<String, Object> eventData) {
        logEvent(eventName, eventData, false);
    }

    public static void logEvent(String eventName, Map<String, Object> eventData, boolean instant) {
        // The shorter Map overloads turn on the EventFilter duplicate check, so only callers of
        // the four-argument form can bypass it.
        logEvent(eventName, eventData, instant, true);
    }

    public static void logEvent(String eventName, Map<String, Object> eventData, boolean instant, boolean checkDuplicate) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (!TextUtils.isEmpty(eventName)) {
            // With checkDuplicate false, the filter is never consulted. Otherwise
            // EventFilter.allow decides, and a rejected event is only logged with its name.
            if (!checkDuplicate || (EventFilter.Holder.getInstance().allow(eventName, eventData))) {
                send(PrivoRix.Xor.xorToString(new byte[]{}, ""), new MapEntry(eventName, eventData), instant);
                return;
            }
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + eventName);
        }
    }

    public static void logEvent(String eventName, JSONObject eventData) {
        logEvent(eventName, eventData, false);
    }

    public static void logEvent(String eventName, JSONObject eventData, boolean instant) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // Unlike the string and Map overloads, there is no empty-name check here, so any name is
        // wrapped and sent.
        send(PrivoRix.Xor.xorToString(new byte[]{}, ""), new JsonObjectEntry(eventName, eventData), instant);
    }

    public static void logCheckedEvent(String event1, String event2) {
        logCheckedEvent(event1, event2, false);
    }

    public static void logCheckedEvent(String event1, String event2, boolean instant) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (!TextUtils.isEmpty(event1)) {
            // The pair must pass EventFilter.allowPair before a TextEntry is sent; an empty first
            // event skips both the filter and the send.
            if (EventFilter.Holder.getInstance().allowPair(event1, event2)) {
                send(PrivoRix.Xor.xorToString(new byte[]{}, ""), new TextEntry(event1, event2), instant);
                return;
            }
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + event1);
        }
    }

    public static void logJsonEvent(String eventName, String json) {
        logJsonEvent(eventName, json, false);
    }

    public static void logJsonEvent(String eventName, String json, boolean instant) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        try {
            // The string is parsed here; if it is not valid JSON, the JSONException is printed and
            // nothing is sent.
            logEvent(eventName, new JSONObject(json), instant);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void send(String method, JsonEntry request) {
        // Defaults to instant delivery, unlike the public overloads, which default to queued.
        send(method, request, true);
    }

    private static void send(String method, JsonEntry request, boolean instant) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        } else {
            impl.send(method, request, instant);
        }
    }

    public static void reset() {
        if (impl != null) {
            impl.reset();
        }
    }

    public static void onLoginSuccess(String userId, String url) {
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(url)) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        } else {
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            // The preference writes and refreshUser run later, on the handler's thread, so they
            // have not happened yet when this method returns.
            AppContext.getHandler().post(new Runnable() {
                public void run() {
                    DebugLog.v(AnalyticsManager.TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + userId + PrivoRix.Xor.xorToString(new byte[]{}, "") + url);
                    String url1 = url;
                    // Drop a trailing slash from the base URL
                    String api = url1.charAt(url1.length() - 1) == '/' ? url1.substring(0, url1.length() - 1) : url1;
                    TordeTor.AppUtils.putPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), api);
                    // The derived value is computed from the trimmed string, so it never keeps the
                    // trailing slash either.
                    String as = api.replace(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    DebugLog.v(AnalyticsManager.TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + as);
                    TordeTor.AppUtils.putPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), userId);
                    TordeTor.AppUtils.putPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), as);
                    // Runs after all three preferences are written, and reads impl when the
                    // Runnable runs, not when it was posted.
                    AnalyticsManager.impl.refreshUser();
                }
            });
        }
    }

    public static void setEnabled(boolean enable) {
        // Logs the requested flag before the null check, so the attempt is recorded even when it
        // is dropped.
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + enable);
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }
        impl.setEnabled(enable);
    }

    /**
     * Logs on every call, but does nothing else unless impl exists.
     */
    private static void onResume() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (impl != null) {
            impl.onResume();
        }
    }

    /**
     * Called from the tracker's onBackground callback, so a background signal before impl exists
     * logs an error instead of throwing.
     */
    private static void onPause() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (impl == null) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        } else {
            impl.onPause();
        }
    }
}
