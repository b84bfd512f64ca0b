/* Stand-in for the version call of Unity Ads' UnityAds: the mediation adapter this build carries is the stand-in. */
package com.unity3d.ads;

public class UnityAds {

    /**
     * A fixed value, not the Unity Ads version.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
