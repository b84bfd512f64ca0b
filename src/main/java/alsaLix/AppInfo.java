/*
 * Static helpers report facts about the running app and the OS: the APK's zip comment, OS release
 * and language, version name and code, package name, and the debuggable flag. Most take a Context
 * from the caller, while getAppId reads the one stored by AppContext and gives an empty string
 * before it is set.
 */
package alsaLix;

import static PrivoRix.Xor.xorToString;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class AppInfo {

    public static String getApkComment(Context context) {

        try {
            File file = new File(context.getPackageCodePath());

            String s;
            // From KitKat on, opens the installed APK as a zip to read its archive comment; on
            // older releases, or after an IOException, it falls through to the xorToString
            // fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ZipFile zipFile = null;
                zipFile = new ZipFile(file);
                s = zipFile.getComment();
                zipFile.close();
                return s;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        return xorToString(new byte[]{}, "");
    }


    // 获取系统版本
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    // 获取系统语言
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo.versionName;
    }

    public static int getVersionCode(Context context) {
        int ret = 0;
        try {
            // From Pie on, the long version code is used. Both paths go through parseInt, so a
            // code above 2147483647, such as 3000000000, throws, the exception is swallowed, and 0
            // is returned.
            ret = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode())) : Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        } catch (Exception ignored) {

        }

        return ret;
    }

    // The app's id each upload carries: its package name ("" before AnalyticsManager.init)
    public static String getAppId() {
        Context context = AppContext.getContext();
        return context == null ? "" : getPackageName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Flags 0 asks for no optional fields; a NameNotFoundException is only printed and leaves the
     * result null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
