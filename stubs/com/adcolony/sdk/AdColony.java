/* Stand-in for the version call of AdColony's AdColony: the mediation adapter this build carries is the stand-in. */
package com.adcolony.sdk;

public class AdColony {

    public static String getSDKVersion() {
        // Fixed text here; AdColony's call returns the installed SDK's version.
        return "stand-in";
    }
}
