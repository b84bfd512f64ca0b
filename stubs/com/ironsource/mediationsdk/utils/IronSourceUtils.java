/* Stand-in for the version call of ironSource's IronSourceUtils: the mediation adapter this build carries is the stand-in. */
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {

    /**
     * A fixed value, not ironSource's SDK version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
