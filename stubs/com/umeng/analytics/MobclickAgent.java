// Stand-in for Umeng's MobclickAgent (analytics): sends nothing; keeps each call it is given, in order, in calls
// (the method's name, then its arguments after the context) for tests to read.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<List<Object>>());

    public static void onEvent(Context context, String eventId) {
        record("onEvent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("onEvent", eventId, label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        record("onEvent", eventId, map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        record("onEventValue", eventId, map, value);
    }

    public static void reportError(Context context, String error) {
        record("reportError", error);
    }

    /**
     * Unlike the event calls, this keeps the context itself; Umeng's onResume starts timing the
     * page's session, which nothing does here.
     */
    public static void onResume(Context context) {
        record("onResume", context);
    }

    public static void onPause(Context context) {
        record("onPause", context);
    }

    private static void record(Object... call) {
        calls.add(Arrays.asList(call));
    }
}
