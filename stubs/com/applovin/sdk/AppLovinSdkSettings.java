/* Stand-in for AppLovin MAX's AppLovinSdkSettings: keeps the verbose-logging switch. */
package com.applovin.sdk;

public class AppLovinSdkSettings {

    private boolean verboseLogging;

    /**
     * This only stores the flag; nothing here logs more because of it.
     */
    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }
}
