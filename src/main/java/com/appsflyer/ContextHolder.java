/*
 * Keeps static process-wide state: a main-looper Handler created at class load, and an Application
 * that getApplication returns as null until init stores one.
 */
package com.appsflyer;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ContextHolder {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean initialized = false;

    private static Application application;

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Application application) {
        ContextHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }
}
