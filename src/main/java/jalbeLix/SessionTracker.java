/*
 * Tracks usage sessions from activity lifecycle callbacks and reports them to a TrackerCallback.
 * init runs once per process because isInit is static. It registers a broadcast receiver and
 * lifecycle callbacks, opens the first session and arms a repeating report timer on AppContext's
 * handler. Each resume checks whether the stored pause stamp is over 30 s old and restarts the
 * session when needed. Each pause closes that activity's timing and reports a period, and the last
 * stop ends the session. Every duration comes from now(), which anchors the monotonic clock to a
 * wall-clock base, so later system clock changes don't skew durations.
 */
package jalbeLix;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import alsaLix.AppContext;
import TordeTor.AppUtils;
import alsaLix.AnalyticsManager;

public class SessionTracker {

    private final String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");
    /**
     * Set in init from the app's debuggable flag. It gates only the log() messages, not the direct
     * Log.v and Log.e calls.
     */
    private boolean DEBUG = false;

    /**
     * Static, so a second init on any instance only logs an error and returns. Nothing in this
     * class sets it back to false.
     */
    private static boolean isInit = false;

    private TrackerCallback listener;
    private Activity currentActivity;


    private ActionReceiver receiver;
    /**
     * Cleared by endSession and by one broadcast action. While it is false the timer runnable does
     * nothing and reportActivity drops activity reports. The next resume then starts a new
     * session.
     */
    private boolean sessionActive = true;      // 会话是否激活
    /**
     * Decides whether beginSession mints a new sessionId and sessionStamp. The resume handler
     * clears it and sets it again only after a pause longer than 30 s, and refreshSession sets it
     * when reports have lapsed.
     */
    private boolean newSession = true;     //默认刚启动就是新开始的回话
    private boolean pending = false;


    private boolean ready = false;

    //会话开始时间戳，毫秒 (Session start time) (ms)
    private long sessionStartTime = 0;
    /**
     * Monotonic and wall-clock bases sampled together for now(); resetClock samples both again.
     */
    private long elapsedBase = SystemClock.elapsedRealtime();
    private long wallBase = System.currentTimeMillis();

    // Activity 顶栈 (Activity top stack)
    private List<Activity> activities = null;
    /**
     * Count of starts minus stops. Reaching exactly 0 in onActivityStopped is taken as the app
     * going to background and ends the session.
     */
    private int activityCount = 0;//已启动的activity计数

    // 回话统计辅助字段 (Session statistics auxiliary fields)
    private String sessionId = PrivoRix.Xor.xorToString(new byte[]{}, "");  //唯一标识会话
    /**
     * Start time of the session that owns sessionId. It is kept through beginSession calls that
     * reuse the id, whereas sessionStartTime moves on every call.
     */
    private long sessionStamp = 0;                         //再次记录会话时间戳
    private final Random random = new Random();          //随机数，用于生成唯一标识

    private long lastReportTime= 0;
    /**
     * Timer period: 30 gives a 30000 ms delay, and refreshSession treats (30 + 10) * 1000 = 40000
     * ms without a report as a lapsed session.
     */
    private long reportIntervalSeconds = 30;       //预设的回传时间间隔（秒）。
    /**
     * Resume time keyed by activity class name and removed on pause. Two live instances of one
     * class share a single entry, so the later resume overwrites the earlier start.
     */
    private final Map<String, Long> activityStartTimes = new LinkedHashMap<>();

    /**
     * Timer body. reportPeriod reposts it through scheduleReport, so the chain runs while a
     * session is active. At the first tick after the session goes inactive it returns without
     * reposting, and the chain stays stopped until beginSession schedules it again.
     */
    private final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            if(!sessionActive) return;
            reportPeriod();
        }
    };

    /**
     * Order matters here. The clock is reset before startNewSession so the first start time uses
     * fresh bases. The listener is stored before startNewSession so onForeground reaches it. The
     * lifecycle callbacks are registered only after the session exists.
     */
    public void init(Context context, TrackerCallback listener) {
        if (isInit) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return;
        }

        resetClock();



        receiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        filter.addAction(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        filter.addAction(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        // The receiver is registered on the application context, so it is not tied to any single
        // activity.
        context.getApplicationContext().registerReceiver(receiver, filter);

        // The cast throws ClassCastException if the application context is not an Application, and
        // by then the receiver is already registered.
        Application app = (Application) context.getApplicationContext();

        DEBUG = isDebug(context);
        if (activities != null) activities.clear();
        activities = new LinkedList<>();

        this.listener = listener;
        startNewSession();
        registerActivityCallbacks(app);

        //计时器，定时上报。
        AppContext.getHandler().postDelayed(reportRunnable, reportIntervalSeconds * 1000);
        isInit = true;
    }

    /**
     * Hooks every activity's lifecycle. Start and stop keep activityCount, while resume and pause
     * drive session restarts, per-activity timing and period reports. Resume, pause and background
     * are also forwarded to the listener.
     */
    private void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                log(PrivoRix.Xor.xorToString(new byte[]{}, "") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                log(PrivoRix.Xor.xorToString(new byte[]{}, "") + activity.getComponentName().getClassName());
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {


                try {

                    if (null != listener) {
                        listener.onActivityResumed(activity);
                    }

                    Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));

                    // 距上次暂停的时间
                    long pausedTime = AppUtils.getPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), 0L);
                    long currentTime = System.currentTimeMillis();
                    long timeDiff = (currentTime - pausedTime);

                    Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, "") + timeDiff);

                    newSession = false; //不论如何，最先都应该取消新会话标记。
                    // Only a gap strictly over 30 s counts. For example, a pause at 100000 and a
                    // resume at 131000 give 31000, which logs the event, stores a new stamp and
                    // marks a new session, while exactly 30000 does not.
                    if (timeDiff > 30000) {
                        AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), null, true, false);
                        AppUtils.putPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), System.currentTimeMillis());

                        try {
                            MobclickAgent.onEvent(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                            Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Set after the events are sent. It takes effect only if startNewSession
                        // or refreshSession below reaches beginSession; otherwise the current id
                        // stays.
                        newSession = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String name = activity.getComponentName().getClassName();
                log(PrivoRix.Xor.xorToString(new byte[]{}, "") + name);
                // Uses now() rather than currentTimeMillis so that the duration computed at pause
                // shares the same monotonic base.
                activityStartTimes.put(name, now());//利用Resumed事件，记录开始时间

                // A session ended by the last stop or by the broadcast restarts here, and the
                // listener gets onForeground first.
                if (!sessionActive) {
                    startNewSession();
                }
                refreshSession();


                // An activity started before init registered these callbacks is stopped without a
                // counted start, which can push the count below 0. The clamp applies only at the
                // next resume.
                if (activityCount < 0) {
                    activityCount = 0;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                try {
                    if (null != listener) {
                        listener.onActivityPaused(activity);
                    }

                    Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));

                    //记录时间
                    AppUtils.putPref(AppContext.getContext(), PrivoRix.Xor.xorToString(new byte[]{}, ""), System.currentTimeMillis());
                } catch (Exception e) {
                    //忽略
                }

                String name = activity.getComponentName().getClassName();
                log(PrivoRix.Xor.xorToString(new byte[]{}, "") + name);
                // Closes this activity's timing and then reports a period, which also reschedules
                // the timer.
                endActivityTiming(name);
                if (null != listener) {
                    // Called on every pause, including a switch from one activity to another.
                    listener.onBackground();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                log(PrivoRix.Xor.xorToString(new byte[]{}, "") + activity.getComponentName().getClassName());
                // A count that is already negative never equals 0 here, so that stop does not end
                // the session.
                --activityCount;
                if (0 == activityCount) {
                    //应用切换到后台结束会话
                    endSession(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                log(PrivoRix.Xor.xorToString(new byte[]{}, "") + activity.getComponentName().getClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private boolean isDebug(Context context) {
        boolean isDebug = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        return isDebug;
    }

    private void log(String log) {
        if (!DEBUG) {
            return;
        }
        Log.v(TAG, log);
    }

    private Activity getTopActivity() {
        if (activities != null && activities.size() > 0) {
            return activities.get(activities.size() - 1);
        } else {
            return null;
        }
    }

    private boolean removeActivity(Activity activity) {
        if (activities != null && activities.size() > 0) {
            return activities.remove(activity);
        }
        return false;
    }

    private void resetClock() {
        elapsedBase = SystemClock.elapsedRealtime();
        wallBase = System.currentTimeMillis();
    }

    /**
     * For example, with wall base 1000000 and elapsed base 5000, an elapsed reading of 8000 gives
     * 1003000, even if the system clock changed in between.
     */
    private long now() {
        return wallBase + (SystemClock.elapsedRealtime() - elapsedBase);
    }

    /**
     * One registered action only logs. Another flushes a final period report while the session is
     * active and then marks it inactive, which stops the timer chain. Other actions do nothing.
     */
    private class ActionReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (PrivoRix.Xor.xorToString(new byte[]{}, "").equals(action)) {
                Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
            } else if (PrivoRix.Xor.xorToString(new byte[]{}, "").equals(action)) {

                Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                if (sessionActive) {
                    reportPeriod();
                }
                // Set even when already inactive. A later endSession then returns early, so a
                // session closed this way never produces onEvent.
                sessionActive = false;
            } else {
                PrivoRix.Xor.xorToString(new byte[]{}, "").equals(action);
            }
        }
    }

    /**
     * Logs the previous sessionStartTime, because beginSession has not replaced it yet, and tells
     * the listener the app is in the foreground before opening the session.
     */
    private void startNewSession() {
        log(PrivoRix.Xor.xorToString(new byte[]{}, "") + sessionStartTime);
        if(null != listener){
            listener.onForeground();
        }
        beginSession();
    }

    /**
     * 开始一个新的会话，但是不会清空之前的注册的listener
     */
    private void beginSession() {
        // The start time uses now(), so every duration shares one clock.
        this.sessionStartTime = now();

        // Seeded on every call from both clocks to vary the id's random suffix.
        random.setSeed(System.currentTimeMillis() + SystemClock.elapsedRealtime());
        if(newSession){
            // The id is the start time followed by a draw from 0 to 999. For example, start 123456
            // and draw 42 give "12345642".
            sessionId = "" + sessionStartTime + random.nextInt(1000);
            sessionStamp = sessionStartTime;
        }

        // Resetting lastReportTime makes the first period report measure from this start and keeps
        // refreshSession from firing immediately.
        lastReportTime = sessionStartTime;
        sessionActive = true;//会话开始。
        scheduleReport();
    }

    /**
     * Begins a session with a new id when more than 40000 ms have passed since the last period
     * report, for example after the timer chain stopped. The running session is not ended, so no
     * onEvent is sent for it.
     */
    private void refreshSession(){
        if(now() - lastReportTime  > (reportIntervalSeconds  + 10)* 1000 ){
            newSession = true;
            beginSession();
        }
    }

    /**
     * 结束会话
     */
    private void endSession(String endName) {
        // Guards against ending twice: a session already closed by the broadcast or an earlier
        // stop reports nothing.
        if (!sessionActive) {
            return;
        }
        long endTime = now();//末尾时间。
        if (null != listener) {
            // Measured from sessionStartTime, which beginSession moves even when the id is reused,
            // so this is the time since the last begin.
            long duration = endTime - this.sessionStartTime;
            log(PrivoRix.Xor.xorToString(new byte[]{}, "") + endName + PrivoRix.Xor.xorToString(new byte[]{}, "") + duration);
            listener.onEvent(sessionId, sessionStamp, duration);
        }

        sessionActive = false;
    }

    /**
     * 结束某个Activity的计时并上报
     */
    private void endActivityTiming(String clsName){
        //获取该名字的开始计时
        long sTime = 0;
        try{
            if(!TextUtils.isEmpty(clsName)){
                // remove returns null for a class with no recorded resume. Unboxing that null
                // throws NullPointerException, which is caught below, so nothing is reported for
                // that activity.
                sTime = (long)activityStartTimes.remove(clsName);
                long eTime = now();
                long duration = eTime - sTime;
                if(null != listener){
                    reportActivity(sessionId, sessionStamp, clsName, sTime,duration);
                }
            }
        }catch (Exception ignored){

        }

        //在退出一个界面后，顺便上报一个周期
        reportPeriod();
    }

    /**
     * Passes an activity's timing to the listener only while a session is active. The caller must
     * have checked that listener is non-null.
     */
    private void reportActivity(String sessionId, long sessionStamp, String clsName, long sTime,long duration) {
        if(!sessionActive){ //会话已结束
            return;
        }
        listener.onEventDetailed(sessionId,sessionStamp,clsName, sTime,duration);
    }

    /**
     * Sends the time since the last report and moves lastReportTime forward, so consecutive
     * reports tile the session without overlap. For example, last 10000 and now 40000 report 30000
     * starting at 10000. If the listener throws, lastReportTime is not moved and the next report
     * covers that span again. The timer is rescheduled in every case.
     */
    private void reportPeriod() {
        Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        try{
            long now = now();//当前时间。
            if (null != listener){
                long duration = now - lastReportTime;
                //开始进行上报
                listener.onEventDuration(sessionId, sessionStamp, lastReportTime, duration);

                lastReportTime = now;
                Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "")+duration);
            }
        }catch (Exception ex){
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            ex.printStackTrace();
        }
        scheduleReport();//继续定时
    }

    /**
     * 重新设定计时器
     */
    private void scheduleReport(){
        // Removing first keeps this method from leaving more than one copy that it queued.
        try {
            AppContext.getHandler().removeCallbacks(reportRunnable);
        }catch(Exception ex){
            //忽略
        }
        try {
            AppContext.getHandler().postDelayed(reportRunnable, reportIntervalSeconds * 1000);
        }catch(Exception ex){
            //忽略
        }
    }

    private void setupApplication(Application app) {
    }
    private void reserved() {
    }
}
