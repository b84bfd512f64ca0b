/* Stand-in for the version call of Fyber (DT Exchange)'s InneractiveAdManager: the mediation adapter this build carries is the stand-in. */
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {

    /**
     * A fixed value, not the SDK's version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
