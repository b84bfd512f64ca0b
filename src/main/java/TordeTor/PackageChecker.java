/*
 * Reports whether the app's package name matches either of two strings from
 * PrivoRix.Xor.xorToString, comparing by content with TextUtils.equals.
 */
package TordeTor;

import android.content.Context;
import android.text.TextUtils;

/**
 * @Description: 当前包名是否有效
 */
public final class PackageChecker {

    /**
     * The four constants are computed once at class load, and isPackageAllowed does not read them.
     */
    public static final String valueA = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String valueB = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String valueC = PrivoRix.Xor.xorToString(new byte[]{}, "");
    public static final String valueD = PrivoRix.Xor.xorToString(new byte[]{}, "");

    public static boolean isPackageAllowed(Context context) {
        return TextUtils.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""), context.getPackageName())
                || TextUtils.equals(PrivoRix.Xor.xorToString(new byte[]{}, ""), context.getPackageName());
    }
}
