/*
 * Holds one lazily built MAX banner view for an ad unit and an activity. view() creates it on
 * first use and wires in the stored ad listener plus a revenue listener that reports every paid
 * impression to Adjust and to RevenueReporter. recycle() detaches and destroys the view, so the
 * next call builds a fresh one.
 */
package LorroZa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Wraps MAX's banner view; recycle() frees the view so that the next use builds a new one.
 */
public class BannerAdView {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdView adView;
    private MaxAdViewAdListener adListener;

    public BannerAdView(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * Takes effect only for a view built after this call, because the listener is handed to
     * MaxAdView only when view() creates it.
     */
    public void setListener(MaxAdViewAdListener listener) {
        this.adListener = listener;
    }

    public View getView() {
        return view();
    }

    private MaxAdView view() {
        if (adView == null) {
            adView = new MaxAdView(adUnitId, activity);
            adView.setListener(adListener);
            adView.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    try {
                        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                        adjustAdRevenue.setRevenue(ad.getRevenue(), PrivoRix.Xor.xorToString(new byte[]{}, ""));
                        adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
                        adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
                        adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
                        Adjust.trackAdRevenue(adjustAdRevenue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Placed outside the try so that the RevenueReporter report still runs when
                    // the Adjust report throws.
                    RevenueReporter.reportRevenue(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""), ad);
                }
            });
        }
        return adView;
    }

    public void loadAd() {
        view().loadAd();
    }

    public void startAutoRefresh() {
        view().startAutoRefresh();
    }

    // Takes the view off the screen and frees it
    public void recycle() {
        if (adView == null) {
            return;
        }
        // The view is removed from its parent before destroy, so no layout keeps a destroyed view.
        // A null parent fails instanceof and is skipped.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.destroy();
        adView = null;
    }
}
