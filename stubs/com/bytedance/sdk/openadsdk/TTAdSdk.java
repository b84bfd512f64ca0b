/* Stand-in for Pangle's TTAdSdk version call: its ad manager tells the version of the adapter this build carries, the stand-in. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final AdManager MANAGER = new AdManager();

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static class AdManager {
        /**
         * A fixed value, not Pangle's SDK version.
         */
        public String getSDKVersion() {
            return "stand-in";
        }
    }
}
