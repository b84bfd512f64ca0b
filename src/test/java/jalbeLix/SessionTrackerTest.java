/*
 * Runs SessionTracker through a Robolectric activity's lifecycle on a simulated clock and records
 * each TrackerCallback call as a short label. The first part checks the order of one session's
 * reports, from start through background to end. The second part checks that, after 31 idle
 * seconds, a new activity starts another session and logs an event to MobclickAgent.
 */
package jalbeLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import alsaLix.AppContext;

// A sandbox of its own: the tracker starts once per sandbox. Instrumenting jalbeLix also puts its clock on Robolectric's.
@Config(instrumentedPackages = "jalbeLix")
@RunWith(RobolectricTestRunner.class)
public class SessionTrackerTest {

    @Test
    public void reportsStartActivityTimePeriodsEndAndANewSessionAfter30s() {
        final List<String> reports = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        // Reports of at least 30000 ms get a "30s" label, so the list shows which ones covered the
        // half minute the looper is idled; the pause and resume hooks record nothing.
        new SessionTracker().init(app, new TrackerCallback() {
            public void onEvent(String event, long value, long duration) { reports.add("end"); }
            public void onEventDetailed(String event, long value, String label, long count, long duration) { reports.add(duration >= 30000 ? "activity 30s" : "activity"); }
            public void onEventDuration(String event, long value, long count, long duration) { reports.add(duration >= 30000 ? "period 30s" : "period"); }
            public void onActivityPaused(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onBackground() { reports.add("background"); }
            public void onForeground() { reports.add("start"); }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        first.pause().stop();
        assertEquals(Arrays.asList("start", "period 30s", "activity 30s", "period", "background", "end"), reports);

        // Cleared so that the later contains check sees only the calls made for the second
        // session.
        MobclickAgent.calls.clear();
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Robolectric.buildActivity(Activity.class).setup();
        // The first session left six labels, at indices 0 to 5, so the new session's start is the
        // seventh.
        assertEquals("start", reports.get(6));
        // the new session's event: its name is hidden, so ""
        assertTrue(MobclickAgent.calls.contains(Arrays.<Object>asList("onEvent", "")));
    }
}
