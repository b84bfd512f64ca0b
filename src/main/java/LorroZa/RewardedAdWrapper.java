/*
 * Wraps an AppLovin MAX rewarded ad and keeps at most one wrapper per ad unit id in a static map,
 * so all getInstance calls with the same id share one SDK ad and one pair of caller listeners. The
 * private constructor registers the wrapper's own listeners on the SDK ad once and forwards each
 * event to the caller's current listener. Display, click and paid-revenue events are also sent to
 * RevenueReporter, and paid revenue is first recorded with Adjust. Because the wrapper is shared,
 * setting a listener through any holder replaces it for all holders.
 */
package LorroZa;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class RewardedAdWrapper {
    private MaxRewardedAd rewardedAd;
    private MaxAdRevenueListener revenueListener; // Track listener cục bộ
    /**
     * Shared by every holder of this wrapper and null until set; while null, rewarded and ad
     * events are dropped.
     */
    private MaxRewardedAdListener rewardedListener; // Track listener cục bộ


    // Maintain singleton behaviour by ad unit id.
    private static final Map<String, RewardedAdWrapper> instances = new HashMap<>();

    /**
     * Returns the cached wrapper when one exists and ignores the activity given on that call.
     * Otherwise it builds a wrapper with this activity and stores it. Example: a first call with
     * id A and activity X creates a wrapper bound to X; a later call with A and activity Y returns
     * that same wrapper, still built from X. Entries are never removed from the map.
     */
    public static RewardedAdWrapper getInstance(final String adUnitId, final Activity activity) {
        RewardedAdWrapper wrapper = instances.get(adUnitId);
        if (wrapper != null) {
            return wrapper;
        }

        wrapper = new RewardedAdWrapper(adUnitId, activity);
        instances.put(adUnitId, wrapper);

        return wrapper;
    }

    private RewardedAdWrapper(String adUnitId, Activity activity) {
        // Only getInstance calls this private constructor, so it runs at most once per ad unit id
        // and the SDK listeners below are set only once.
        this.rewardedAd = MaxRewardedAd.getInstance(adUnitId, activity);

        // Set ad listener
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                // Video start, completion and reward events are only forwarded; none of them
                // triggers revenue reporting.
                if (rewardedListener != null) rewardedListener.onRewardedVideoStarted(ad);
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                if (rewardedListener != null) rewardedListener.onRewardedVideoCompleted(ad);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // Granting the reward is left to the caller's listener; if none is set, the reward
                // event is lost.
                if (rewardedListener != null) rewardedListener.onUserRewarded(ad, reward);
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdLoaded(ad);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (rewardedListener != null) {
                    rewardedListener.onAdLoadFailed(adUnitId, error);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdDisplayed(ad);
                }
                // Reporting runs whether or not a listener is set. onAdClicked repeats it, so an
                // ad that is shown and clicked reports twice here, plus once more when revenue is
                // paid.
                RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdHidden(ad);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (rewardedListener != null) {
                    rewardedListener.onAdClicked(ad);
                }
                RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (rewardedListener != null) {
                    rewardedListener.onAdDisplayFailed(ad, error);
                }
            }

        });

        // Set revenue listener
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                try {
                    // Same Adjust record as for interstitials: paid amount, network, ad unit id
                    // and placement from the ad. Any exception is printed and swallowed, so the
                    // forwarding and reporting below still run.
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(PrivoRix.Xor.xorToString( new byte[]{}, ""));
                    adjustAdRevenue.setRevenue(ad.getRevenue(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
                    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
                    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
                    Adjust.trackAdRevenue(adjustAdRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (revenueListener != null) {
                    revenueListener.onAdRevenuePaid(ad);
                }

                // Reached even when Adjust tracking threw, since the catch above does not return.
                RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
            }
        });
    }

    /**
     * Lưu trữ listener
     */
    public void setListener(MaxRewardedAdListener listener) {
        // Replaces the listener for every holder of this shared wrapper; null turns off forwarding
        // but not reporting.
        this.rewardedListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return rewardedAd.isReady();
    }

    /**
     * Delegates straight to the SDK; the wrapper keeps no readiness state, so the ordering of
     * loadAd, isReady and showAd is handled by the SDK.
     */
    public void showAd() {
        rewardedAd.showAd();
    }

    public void showAd(String placement) {
        rewardedAd.showAd(placement);
    }

    public void loadAd() {
        rewardedAd.loadAd();
    }
}
