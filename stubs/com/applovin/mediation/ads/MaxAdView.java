/*
 * Stand-in for AppLovin MAX's MaxAdView, the banner view. A load asks AppLovinSdk for a fill and answers on the main
 * thread. Once auto-refresh is on, the loaded ad is displayed (paying its revenue). destroy() hides a displayed ad and
 * frees the view.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    /**
     * Starts false here, unlike MAX, where a banner refreshes on its own by default.
     */
    private boolean autoRefresh;
    private boolean displayed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return; // destroyed
                }
                String network = AppLovinSdk.fill(adUnitId);
                if (network == null) {
                    listener.onAdLoadFailed(adUnitId, new MaxError("no fill"));
                    return;
                }
                ad = new MaxAd(adUnitId, network, AppLovinSdk.getRevenuePerShow(), null, network + "-" + adUnitId);
                listener.onAdLoaded(ad);
                if (autoRefresh) display();
            }
        });
    }

    /**
     * This only shows the loaded ad once and never loads another, whereas MAX reloads the banner
     * on a timer while auto-refresh is on.
     */
    public void startAutoRefresh() {
        autoRefresh = true;
        if (ad != null) {
            display();
        }
    }

    private void display() {
        if (displayed) {
            return;
        }
        displayed = true;
        listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    public void destroy() {
        if (displayed && listener != null) listener.onAdHidden(ad);
        listener = null;
        revenueListener = null;
        ad = null;
        autoRefresh = false;
        displayed = false;
    }
}
