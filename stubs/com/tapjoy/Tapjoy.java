/* Stand-in for the version call of Tapjoy's Tapjoy: the mediation adapter this build carries is the stand-in. */
package com.tapjoy;

public class Tapjoy {

    /**
     * A fixed value, not Tapjoy's SDK version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
