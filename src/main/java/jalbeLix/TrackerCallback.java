/*
 * Callback contract for SessionTracker. The three event methods carry the session id and its start
 * stamp, with times in ms. The lifecycle methods are forwarded from activity callbacks, and
 * onBackground follows every pause.
 */
package jalbeLix;

import android.app.Activity;

/**
 * Receives what the session tracker ({@link SessionTracker}) reports.
 */
public interface TrackerCallback {
    // the session ended after duration ms
    void onEvent(String event, long value, long duration);

    // an activity (label) was shown from count (start time) for duration ms
    void onEventDetailed(String event, long value, String label, long count, long duration);

    // the time spent since the last report (count)
    void onEventDuration(String event, long value, long count, long duration);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onBackground();

    void onForeground();
}
