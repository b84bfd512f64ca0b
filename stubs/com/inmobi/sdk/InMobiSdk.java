/* Stand-in for the version call of InMobi's InMobiSdk: the mediation adapter this build carries is the stand-in. */
package com.inmobi.sdk;

public class InMobiSdk {

    /**
     * A fixed value, not InMobi's SDK version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
