/*
 * Wraps one AppLovin MAX interstitial ad so callers can load and show it through a small API while
 * the wrapper keeps its own listeners registered on the SDK ad. Each SDK event is passed on to
 * whichever listener the caller last set. Display, click and paid-revenue events also go to
 * RevenueReporter, and paid revenue is first recorded with Adjust. Listeners may be set or
 * replaced at any time, because the forwarding code reads the fields only when each event arrives.
 */
package LorroZa;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class InterstitialAdWrapper {
    private MaxInterstitialAd interstitialAd;
    /**
     * Caller's event listener, null until setListener runs; while it is null, events are dropped
     * after the wrapper's own reporting.
     */
    private MaxAdListener adListener;
    private MaxAdRevenueListener revenueListener;

    public InterstitialAdWrapper(String adUnitId, Activity activity) {
        // Each wrapper builds its own MaxInterstitialAd, so two wrappers for one ad unit id hold
        // separate SDK objects, each with its own listeners.
        this.interstitialAd = new MaxInterstitialAd(adUnitId, activity);

        // Set ad listener
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (adListener != null) adListener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                if (adListener != null) adListener.onAdLoadFailed(adUnitId, maxError);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (adListener != null) adListener.onAdDisplayed(ad);
                // Reporting runs after the caller's callback and whether or not a caller listener
                // is set; both strings come from PrivoRix.Xor.xorToString.
                RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (adListener != null) adListener.onAdHidden(ad);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (adListener != null) adListener.onAdClicked(ad);
                RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
                if (adListener != null) adListener.onAdDisplayFailed(ad, maxError);
            }
        });

        // Set revenue listener
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                try {
                    // The Adjust record takes the paid amount, network name, ad unit id and
                    // placement from the ad before it is tracked.
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(PrivoRix.Xor.xorToString( new byte[]{}, ""));
                    adjustAdRevenue.setRevenue(ad.getRevenue(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
                    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
                    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs even when the Adjust step threw, because the catch only prints the
                // stack trace, so the caller and RevenueReporter still see every paid event.
                if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * Readiness comes straight from the SDK; the wrapper keeps no loading state of its own.
     */
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void showAd() {
        interstitialAd.showAd();
    }

    /**
     * The placement goes to the SDK show call, and the revenue handler later reads it back with
     * ad.getPlacement for Adjust.
     */
    public void showAd(String placement) {
        interstitialAd.showAd(placement);
    }


    /**
     * Replaces any earlier listener; passing null stops forwarding but not the wrapper's
     * reporting.
     */
    public void setListener(MaxAdListener listener) {
        this.adListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }
}
