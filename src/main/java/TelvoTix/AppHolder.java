/*
 * Keeps process-wide static state: the Application, a string parameter map and a key set. All
 * three live in plain unsynchronized static fields shared by every caller.
 */
package TelvoTix;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AppHolder {

    /**
     * Removes every occurrence of the xorToString value from key; a null key throws
     * NullPointerException.
     */
    public static String stripMarker(String key) {
        return key.replace(PrivoRix.Xor.xorToString(new byte[] {  }, ""), "");
    }

    private static Application application;
    private static Map<String, String> params = new HashMap<String, String>();
    private static Set<String> keys = new HashSet<String>();

    public static void init(Application application) {
        AppHolder.application = application;
    }

    public static Application getApplication() {
        return AppHolder.application;
    }

    public static void setParams(Map<String, String> params) {
        // A null map is ignored, so getParams never returns null; a non-null map is stored by
        // reference rather than copied.
        if (params != null)
            AppHolder.params = params;
    }

    public static Map<String, String> getParams() {
        return AppHolder.params;
    }

    /**
     * Returns the live set, so additions by any caller are seen by all others.
     */
    public static Set<String> getKeys() {
        return AppHolder.keys;
    }
}
