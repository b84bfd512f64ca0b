/*
 * Forwards errors and activity resume and pause calls to MobclickAgent. Errors are sent with the
 * application object that ContextHolder returns, while the lifecycle calls pass the given activity
 * through unchanged.
 */
package com.appsflyer;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Umeng wrapper: hands errors and the activities' resumes and pauses to MobclickAgent.
 */
public class UmengWrapper {

    public static void reportError(String error) {
        MobclickAgent.reportError(ContextHolder.getApplication(), error);
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
