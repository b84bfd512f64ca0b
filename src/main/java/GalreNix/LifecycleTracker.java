/*
 * Singleton that forwards Android activity lifecycle events to ad, analytics, attribution and
 * billing helpers. init hands the callback to PendingCallbackRouter, stores the activity, sets
 * initialized and starts NorbeMex.AdsManager with the given view group. Each resume sets
 * ContextHolder.initialized, posts ACTIVITY_RESUMED and resumes each helper. Each pause clears
 * that flag, posts ACTIVITY_PAUSED and pauses the helpers. The first resume also shows
 * lanvoVio.Splash over the activity's content view.
 */
package GalreNix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.MediationInitializer;
import com.appsflyer.ContextHolder;
import com.appsflyer.UmengWrapper;

public class LifecycleTracker {
    /**
     * Returns the instance built when the class loads; the private constructor keeps it the only
     * one.
     */
    public static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The lifecycle methods below never read initialized or activity, so they run the same whether
     * or not init was called first.
     */
    public void init(Activity activity, CallbackTarget callback, ViewGroup viewGroup) {
        PendingCallbackRouter.getInstance().setDelegate(callback);
        this.activity = activity;
        this.initialized = true;
        NorbeMex.AdsManager.getInstance().init(activity, viewGroup);
    }

    private LifecycleTracker() {}

    private static LifecycleTracker INSTANCE = new LifecycleTracker();

    public Activity activity = null;

    public boolean initialized = false;

    /**
     * Never reset, so the splash is attempted at most once for the singleton's lifetime.
     */
    private boolean viewsAttached = false;

    public boolean ready = false;

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        IxsaTia.BillingManager.getInstance().init(activity);
    }

    public interface Callback {
        void onEvent(String event, String message);
    }

    public void onActivityResumed(@NonNull Activity activity) {
        // Stays true from a resume until the next pause.
        ContextHolder.initialized = true;
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(uDwfpXV_tilematchpuzzle.BusEvent.ACTIVITY_RESUMED, null);

        UmengWrapper.onResume(activity);

        com.appsflyer.AdjustWrapper.onResume();

        TordeTor.BillingBridge.onResume(activity);
        MediationInitializer.onResume(activity);

        Log.v(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, "") + activity.getClass().getSimpleName());

        // Attach the content views only once, on the first resumed activity
        if (!this.viewsAttached) {
            try {
                lanvoVio.Splash.getInstance().show(activity, (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set outside the try, so a show that throws is not retried on later resumes.
            this.viewsAttached = true;
        }

        IxsaTia.BillingManager.getInstance().onResume(activity);
    }

    public void onActivityPaused(@NonNull Activity activity) {
        ContextHolder.initialized = false;
        uDwfpXV_tilematchpuzzle.EventBus.getInstance().post(uDwfpXV_tilematchpuzzle.BusEvent.ACTIVITY_PAUSED, null);

        UmengWrapper.onPause(activity);

        com.appsflyer.AdjustWrapper.onPause();

        MediationInitializer.onPause(activity);

        IxsaTia.BillingManager.getInstance().onPause(activity);
    }

    public void onActivityStopped(@NonNull Activity activity) {}

    /**
     * TordeTor.BillingBridge is paused here on destroy, not in onActivityPaused, though it is
     * resumed on every resume.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        TordeTor.BillingBridge.onPause(activity);
    }

    public void onActivityStarted(@NonNull Activity activity) {}

    public void onActivityResult(@NonNull Activity activity, int requestCode, int resultCode, Intent intent) {}
}
