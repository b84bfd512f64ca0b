/* Stand-in for the version call of Chartboost's Chartboost: the mediation adapter this build carries is the stand-in. */
package com.chartboost.sdk;

public class Chartboost {

    /**
     * A fixed value, not Chartboost's SDK version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
