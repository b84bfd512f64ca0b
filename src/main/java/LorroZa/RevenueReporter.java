/*
 * Reports MAX ad revenue to analytics and attribution. reportRevenue maps the ad's network name to
 * a reporting name and logs one analytics event with the ad's unit, type, revenue, network and
 * creative id. trackEvent then builds a key from the revenue key and the ad type and sends it to
 * Adjust and to a static method found by reflection. Failures in those last two calls are printed
 * and swallowed.
 */
package LorroZa;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;

import alsaLix.AnalyticsManager;

public class RevenueReporter {
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    /**
     * Maps a raw network name to its reporting name; unknown names are logged and returned unchanged.
     */
    public static String normalizeNetworkName(String networkRaw) {
        // Checks the names one after another and returns the first match's mapped name. A null
        // networkRaw throws NullPointerException at the first equals.
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");
        if (networkRaw.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""))) return PrivoRix.Xor.xorToString(new byte[]{}, "");

        // Unmatched names are logged as errors and passed through unchanged, so a network not
        // listed here still reports, under its raw name.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + networkRaw);
        return networkRaw;
    }



    /**
     * Reports the revenue of a MAX ad and fires the matching custom event.
     */
    public static void reportRevenue(String adType, String revenueKey, MaxAd ad) {
        //标准化
        String networkName = normalizeNetworkName(ad.getNetworkName());
        AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), revenueKey,
                ad.getAdUnitId(),
                PrivoRix.Xor.xorToString(new byte[]{}, ""), adType, ad.getRevenue(),
                PrivoRix.Xor.xorToString(new byte[]{}, ""),
                ad.getAdUnitId(),
                networkName,
                ad.getCreativeId());
            // revenueKey is passed as trackEvent's first argument, the parameter named network, so
            // the event key starts with the revenue key rather than with the network name.
            trackEvent(revenueKey, adType, networkName);
    }

    /**
     * 调用自定义事件
     */
    private static void trackEvent(String network, String ad_type, final String networkName) {
        recordPair(ad_type, network);
        // The key joins the revenue key and the ad type with a fixed string between them. This
        // same key goes to Adjust and to the reflective call.
        final String key = network + PrivoRix.Xor.xorToString(new byte[]{}, "") + ad_type;
        try {
            com.appsflyer.AdjustWrapper.trackEvent(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 反射调用按名称加载的类和方法
        try {
            // The class and method are looked up by name on every call. The method must be public
            // and static and take Context, String and String, because invoke is given a null
            // receiver.
            Class<?> targetClass = Class.forName(PrivoRix.Xor.xorToString(new byte[]{}, ""));
            java.lang.reflect.Method targetMethod = targetClass.getMethod(PrivoRix.Xor.xorToString(new byte[]{}, ""), Context.class, String.class, String.class);
            // Receives the app context from SolmeDex.AppRuntime, the event key and the normalized
            // network name.
            targetMethod.invoke(null, SolmeDex.AppRuntime.getContext(), key, networkName);
        } catch (ClassNotFoundException e) {
            // A missing class or method only prints a stack trace, so reporting to Adjust above is
            // unaffected.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.reflect.InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void recordPair(String adType, String sdkName) {
    }
}
