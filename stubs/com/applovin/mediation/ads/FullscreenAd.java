/*
 * Part of the AppLovin MAX stand-in: what MaxInterstitialAd and MaxRewardedAd share. A load asks AppLovinSdk for a fill
 * and answers on the main thread; a show of a loaded ad displays it, pays its revenue, rewards a rewarded listener and
 * hides it; the ad is then spent and must be loaded again.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenAd {

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String filledBy;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return filledBy != null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String network = AppLovinSdk.fill(adUnitId);
                if (network == null) {
                    if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
                    return;
                }
                filledBy = network;
                if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId, network, 0, null, network + "-" + adUnitId));
            }
        });
    }

    public void showAd() {
        showAd(null);
    }

    /**
     * All callbacks run inside this call, in the order displayed, revenue, reward, hidden.
     * AppLovin's show opens a full-screen ad and calls onAdHidden only when the user closes it.
     */
    public void showAd(String placement) {
        if (filledBy == null) {
            if (listener != null) listener.onAdDisplayFailed(null, new MaxError("not ready"));
            return;
        }
        MaxAd ad = new MaxAd(adUnitId, filledBy, AppLovinSdk.getRevenuePerShow(), placement, filledBy + "-" + adUnitId);
        filledBy = null;
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
        if (listener != null) listener.onAdHidden(ad);
    }
}
