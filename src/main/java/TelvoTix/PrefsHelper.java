/*
 * Wraps one lazily created SharedPreferences file with typed put and get overloads that treat a
 * null Context as a no-op or a default. It also has JSONObject put overloads that print and
 * swallow JSONException. Every put calls commit(), which writes synchronously on the calling
 * thread.
 */
package TelvoTix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class PrefsHelper {

    private static SharedPreferences prefs;

    /**
     * The file name is the package name plus a xorToString suffix, fixed by the first Context
     * passed. Later calls reuse the cached instance whatever context they pass, and
     * synchronization keeps concurrent first calls from creating two.
     */
    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + PrivoRix.Xor.xorToString(new byte[] {  }, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void put(Context context, String key, int value) {
        // A null context makes every put a silent no-op.
        if (context == null) return;
        getPrefs(context).edit().putInt(key, value).commit();
    }

    @SuppressWarnings("unused")
    public static void put(Context context, String key, float value) {
        if (context == null) return;
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    @SuppressWarnings("unused")
    public static void put(Context context, String key, long value) {
        if (context == null) return;
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void put(Context context, String key, String value) {
        if (context == null) return;
        getPrefs(context).edit().putString(key, value).commit();
    }

    @SuppressWarnings("unused")
    public static void put(Context context, String key, boolean value) {
        if (context == null) return;
        getPrefs(context).edit().putBoolean(key, value).commit();
    }


    public static int get(Context context, String key, int defValue) {
        // A null context returns defValue; a key stored under another type makes getInt throw
        // ClassCastException.
        return context == null ? defValue : getPrefs(context).getInt(key, defValue);
    }

    @SuppressWarnings("unused")
    public static float get(Context context, String key, float defValue) {
        return context == null ? defValue : getPrefs(context).getFloat(key, defValue);
    }

    @SuppressWarnings("unused")
    public static long get(Context context, String key, long defValue) {
        return context == null ? defValue : getPrefs(context).getLong(key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        // Unlike the other getters, the String read goes through TordeTor.AppUtils.typed with
        // String.class.
        return context == null ? defValue : TordeTor.AppUtils.typed(getPrefs(context), key, defValue, String.class);
    }

    @SuppressWarnings("unused")
    public static Boolean get(Context context, String key, Boolean defValue) {
        if (context == null) return defValue;
        // With a non-null context, a null defValue is unboxed for getBoolean and throws
        // NullPointerException.
        return getPrefs(context).getBoolean(key, defValue);
    }

    @SuppressWarnings("all")
    public static boolean isDebug(Context context) {
        // Reads the debuggable flag of the installed app; unlike the other methods, a null context
        // throws here.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public static void put(JSONObject object, String key, Object value) {
        try {
            // Passing a null value removes the key instead of storing it. A null key raises
            // JSONException, which is only printed, so the object is left unchanged.
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, boolean value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, long value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, int value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void put(JSONObject object, String key, double value) {
        // NaN or infinite values make put throw; the exception is printed and the key is not
        // written.
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
