package TordeTor;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class AppUtils {

    private static SharedPreferences prefs = null;

    private static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getPackageName() + PrivoRix.Xor.xorToString(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putPref(Context context, String key, int value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static void putPref(Context context, String key, float value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putFloat(key, value).commit();
    }

    public static void putPref(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static void putPref(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static void putPref(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static int getPref(Context context, String key, int defValue) {
        if (context == null) {
            return defValue;
        }
        return typed(getPrefs(context), key, defValue, Integer.class);
    }

    public static float getPref(Context context, String key, float defValue) {
        if (context == null) {
            return defValue;
        }
        return typed(getPrefs(context), key, defValue, Float.class);
    }

    public static long getPref(Context context, String key, long defValue) {
        if (context == null) {
            return defValue;
        }
        return typed(getPrefs(context), key, defValue, Long.class);
    }

    public static String getPref(Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return typed(getPrefs(context), key, defValue, String.class);
    }

    public static Boolean getPref(Context context, String key, Boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return typed(getPrefs(context), key, defValue, Boolean.class);
    }

    // every hidden key reads "" at run time, so one key may hold a value of another type: read it as unset
    public static <T> T typed(SharedPreferences prefs, String key, T defValue, Class<T> type) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(((float) dp) * context.getResources().getDisplayMetrics().density);
    }

    public static String normalizeSpaces(String src) {
        return TextUtils.isEmpty(src) ? "" :
                src.replaceAll(PrivoRix.Xor.xorToString(new byte[]{}, ""), " ")
                        .trim();
    }

    public static String getNetworkName(Context context) {
        String s = "";
        if (context == null) return s;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (cm == null) {
            return s;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI)
                s = PrivoRix.Xor.xorToString(new byte[]{}, "");
            else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                String ex = ni.getExtraInfo();
                if (ex != null) ex = normalizeSpaces(ex);
                if (!TextUtils.isEmpty(ex))
                    s = ex;
                else {
                    s = PrivoRix.Xor.xorToString(new byte[]{}, "");
                }
            } else {
                s = PrivoRix.Xor.xorToString(new byte[]{}, "");
            }
        } else {
            s = PrivoRix.Xor.xorToString(new byte[]{}, "");
        }
        return s;
    }

    public static boolean isProxy() {
        Properties properties = System.getProperties();
        String host= properties.getProperty(PrivoRix.Xor.xorToString(new byte[]{}, ""));

        String port = properties.getProperty(PrivoRix.Xor.xorToString(new byte[]{}, ""));

        String hostStr = properties.getProperty(PrivoRix.Xor.xorToString(new byte[]{}, ""));

        String portStr = properties.getProperty(PrivoRix.Xor.xorToString(new byte[]{}, ""));

        return host != null || port != null || hostStr != null || portStr != null;
    }

    public static boolean hasVpnInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                String name = iface.getName() != null ? iface.getName() : "";
                if (name.contains(PrivoRix.Xor.xorToString(new byte[]{}, "")) || name.equals(PrivoRix.Xor.xorToString(new byte[]{}, "")) ||
                        name.contains(PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            Log.e(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return false;
        }
    }

    public static void relaxReflection() {
        try {
            Class.forName(PrivoRix.Xor.xorToString(new byte[]{}, "")).getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets a private boolean field on an instance obtained from a static accessor
        try {
            Class<?> targetClass = Class.forName(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            Method instanceGetter = targetClass.getDeclaredMethod(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field flagField = targetClass.getDeclaredField(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            flagField.setAccessible(true);
            flagField.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if (packageName.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))){
                    intent.setComponent(new ComponentName(
                            PrivoRix.Xor.xorToString(new byte[]{}, ""),
                            PrivoRix.Xor.xorToString(new byte[]{}, "")));
                }
                context.startActivity(intent);
            } else {
                Toast.makeText(context, PrivoRix.Xor.xorToString(new byte[]{0x67, 0xa, 0xa, 0x43, 0x15, 0x2, 0x43, 0x12, 0x43, 0x54, 0x5a, 0x6, 0x40, 0x42, 0xd, 0x5f, 0x41, 0x43, 0x56, 0x1a, 0xa, 0x43, 0x41}, ""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, PrivoRix.Xor.xorToString(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            return intent != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    public static String postRequest(String url, String data) {
        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            OutputStream os = conn.getOutputStream();
            os.write(data.getBytes());
            os.flush();
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader b = new BufferedReader(new InputStreamReader(is));
                StringBuilder all = new StringBuilder();
                String line;
                while ((line = b.readLine()) != null) {
                    all.append(line);
                }
                return all.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String urlEncode(String url) {
        if (url == null || url.equals("")) return "";
        try {
            String encodedUrl = URLEncoder.encode(new String(url.getBytes(), PrivoRix.Xor.xorToString(new byte[]{}, "")), PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return encodedUrl;
        } catch (Exception e) {
            return "";
        }
    }

    public static String httpGet(String httpUrl) {
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                BufferedReader b = new BufferedReader(new InputStreamReader(is));
                StringBuilder all = new StringBuilder();
                String line;
                while ((line = b.readLine()) != null) {
                    all.append(line);
                }
                return all.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean chance(double chance) {
        if (chance >= 100) return true;
        if (chance <= 0) return false;
        return chance >= Math.floor(Math.random() * 100);
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int randomInt() {
        return new Random().nextInt(Integer.MAX_VALUE);
    }

    /** Reads a String kept by {@link #putString(Context, String, String, boolean)}; null when absent. */
    public static String getString(Context context, String key, boolean json) {
        return getPref(context, key, (String) null);
    }

    /** Keeps a String (the flag tells that it is JSON text); it reads back as written. */
    public static void putString(Context context, String key, String value, boolean json) {
        putPref(context, key, value);
    }

    /** Base64 text of gzip data to the text it holds; "" when it is not that. */
    public static String unzipBase64(String zip) {
        try {
            byte[] data = Base64.decode(zip, Base64.DEFAULT);
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** JSON object text to a map of its values as text; null when the text is not a JSON object. */
    public static Map<String, String> jsonToMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
