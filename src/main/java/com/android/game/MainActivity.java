/*
 * Forwards each Activity lifecycle callback to LifecycleTracker and builds a new FrameLayout as
 * the content of every instance. Process-wide setup is guarded by a static Application reference,
 * so a recreated activity skips it. That setup starts the holders, Adjust and mediation from
 * manifest meta-data, splits the game-server address list, and starts the server time. The socket
 * connect is posted to the handler only after the tracker has handled creation.
 */
package com.android.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.appsflyer.ContextHolder;
import com.appsflyer.MediationInitializer;

import GalreNix.BaseLoggingAdListener;
import GalreNix.LifecycleTracker;
import TordeTor.AppUtils;
import layaair.game.browser.ExportJavaFunction;

/**
 * The launcher: once a process, sets up the holders, Adjust, the ads, the time sync and, after billing, the
 * game-server socket; hands each activity's content and every lifecycle callback to LifecycleTracker.
 */
public class MainActivity extends Activity {

    // Settings (manifest meta-data)
    public static final String ADJUST_TOKEN = "adjust_app_token";
    public static final String REWARDED_AD_UNIT = "max_rewarded_ad_unit";
    public static final String INTERSTITIAL_AD_UNIT = "max_interstitial_ad_unit";
    public static final String BANNER_AD_UNIT = "max_banner_ad_unit";
    /**
     * Comma-separated; each piece becomes one base URL. Pieces are not trimmed, so spaces after
     * commas stay inside the URLs.
     */
    public static final String GAME_SERVER_URLS = "game_server_urls";

    /**
     * Hands each callback to the game's JavaScript; until the game called init it is not
     * taken, so PendingCallbackRouter keeps it and sends it again then.
     */
    public final BaseLoggingAdListener gameCallback = new BaseLoggingAdListener() {
        @Override
        protected boolean logMessage(String tag, String message) {
            // Read on every call, so messages are pushed to JavaScript only once the tracker
            // reports ready; false tells the caller the message was not delivered.
            if (!LifecycleTracker.getInstance().ready) {
                return false;
            }
            ExportJavaFunction.CallBackToJS(GalreNix.NorbeMex_2.class, tag, message);
            return true;
        }
    };

    /** The application the once-only part of the start ran for: one per process. */
    private static Application started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application app = getApplication();
        // Compared by identity: a later activity in the same process finds the same Application
        // and skips setup, while a fresh process starts from null.
        boolean first = started != app;
        if (first) {
            started = app;
            // Adjust's init sets the other holders (TelvoTix, alsaLix), the ads' init SolmeDex's
            ContextHolder.init(app);

            com.appsflyer.AdjustWrapper.init(app, AppUtils.getMetaData(app, ADJUST_TOKEN));
            MediationInitializer.initialize(app, AppUtils.getMetaData(app, REWARDED_AD_UNIT),
                    AppUtils.getMetaData(app, INTERSTITIAL_AD_UNIT), AppUtils.getMetaData(app, BANNER_AD_UNIT), null, null);

            // Must be set before the posted connect below, which sizes its URL array from this
            // field.
            com.appsflyer.ServerAddresses.urls = AppUtils.getMetaData(app, GAME_SERVER_URLS).split(",");
            IxsaTia.ServerTime.getInstance().init();
        }

        // A fresh container for each activity instance, handed to the tracker together with the
        // callback.
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        LifecycleTracker.getInstance().init(this, gameCallback, content);
        LifecycleTracker.getInstance().onActivityCreated(this, savedInstanceState);
        if (first) {
            // after billing's client is set up (posted by onActivityCreated), so the login's config reaches billing
            ContextHolder.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    calroBex.ServerConnection.getInstance().connect();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleTracker.getInstance().onActivityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleTracker.getInstance().onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LifecycleTracker.getInstance().onActivityPaused(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LifecycleTracker.getInstance().onActivityStopped(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LifecycleTracker.getInstance().onActivityDestroyed(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LifecycleTracker.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
