/*
 * Sends debug, verbose and error messages to android.util.Log only while a static switch is on;
 * the switch starts on, and setDebug can change it at runtime.
 */
package TordeTor;

import android.util.Log;

/**
 * @Description: debug日志
 */
public class DebugLog {

    private static boolean DEBUG = true; // 日志开关

    public static void setDebug(boolean param) {
        DEBUG = param;
    }

    public static void d(String tag, String content) {
        if (!DEBUG)
            return;
        Log.d(tag, content);
    }

    public static void v(String tag, String content) {
        if (!DEBUG)
            return;
        Log.v(tag, content);
    }

    public static void e(String tag, String content) {
        if (!DEBUG)
            return;
        Log.e(tag, content);
    }

}
