/* Stand-in for AppLovin MAX's MaxInterstitialAd: a full-screen ad of one unit (see FullscreenAd). */
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
