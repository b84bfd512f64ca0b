/* Stand-in for AppLovin MAX's MaxError: why a load or a show failed. */
package com.applovin.mediation;

public class MaxError {

    private final String info;

    public MaxError(String info) {
        this.info = info;
    }

    public String getAdLoadFailureInfo() {
        return info;
    }
}
