package lanvoVio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import TordeTor.PackageChecker;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

/**
 * 获取App相关信息
 */
public class AppUtils {
    public static String getApkComment(Context appContext) {
        File file = new File(appContext.getPackageCodePath());
        ZipFile zipfile;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                zipfile = new ZipFile(file);
                String comment = zipfile.getComment();
                zipfile.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return PrivoRix.Xor.xorToString(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionName(Context appContext) {
        final PackageInfo pInfo = getPackageInfo(appContext);
        return pInfo.versionName;
    }

    public static int getVersionCode(Context appContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Integer.parseInt(String.valueOf(getPackageInfo(appContext)
                    .getLongVersionCode()));
        }
        return Integer.parseInt(String.valueOf(getPackageInfo(appContext).versionCode));
    }

    public static String getPackageName(Context appContext) {
        if (PackageChecker.isPackageAllowed(appContext)) {
            return PrivoRix.Xor.xorToString(new byte[]{}, "");
        }
        return appContext.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context appContext) {
        PackageInfo pInfo = null;
        PackageManager pm = appContext.getPackageManager();
        try {
            pInfo = pm.getPackageInfo(appContext.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return pInfo;
    }

    public static boolean isDebug(Context context) {
        boolean debuggable = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        return debuggable;
    }

}
