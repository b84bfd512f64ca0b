/*
 * Keeps one banner view, loads it for the current activity and attaches it near the bottom of the
 * screen on request. init records the activity and container, loads the ad and computes the banner
 * size. showBannerAd then adds the view to the container or the activity's content view and starts
 * auto-refresh. SDK callbacks are relayed to a single AdEventListener. A failed load sets a flag
 * that makes the next show request reload instead of showing. setAdUnitId must run before init,
 * since loadAd does nothing while the id is empty.
 */
package NorbeMex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import LorroZa.BannerAdView;
import PrivoRix.Xor;

/**
 * Banner ad manager
 */

public class BannerAdManager {

    private static String TAG = Xor.xorToString(new byte[]{}, "");

    private static final BannerAdManager instance = new BannerAdManager();

    private Activity activity = null;
    private ViewGroup container = null;
    private AdEventListener listener = null;
    private String adUnitId = "";
    /**
     * Static, so one view is shared across init calls. It is reused while the activity stays the
     * same and replaced when init sees a new one.
     */
    private static BannerAdView bannerAdView;
    /**
     * Set by the load-failure callback and cleared by each loadAd that passes the id checks. While
     * it is true, showBannerAd reloads instead of attaching.
     */
    private boolean loadFailed = false;
    private int width;
    /**
     * Width is the full screen width in pixels and height is width / 6.4, truncated. For example,
     * 1080 px gives 168.75, stored as 168.
     */
    private int height;

    private BannerAdManager() {
    }

    public static BannerAdManager getInstance() {
        return instance;
    }

    /**
     * Init
     * @param activity context
     * @param container ad view container
     */
    public void init(Activity activity, ViewGroup container) {
        // the view belongs to the activity it was made for: a new activity gets a new one
        if (bannerAdView != null && this.activity != activity) {
            // Clearing the reference after recycle makes loadAd build a new view bound to the new
            // activity.
            bannerAdView.recycle();
            bannerAdView = null;
        }
        this.activity = activity;
        this.container = container;
        loadAd();
        // The size is computed after loadAd, which never reads it; only showBannerAd uses width
        // and height.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        height = (int) (width / 6.4f);
    }

    private void loadAd() {
        // No id configured: nothing loads, and loadFailed keeps its previous value.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, Xor.xorToString(new byte[]{}, ""));
            return;
        }
        if (TextUtils.equals(adUnitId, Xor.xorToString(new byte[]{}, ""))) {
            Log.e(TAG, Xor.xorToString(new byte[]{}, ""));
            return;
        }

        // The failure flag is reset before each new attempt, so a stale failure does not force
        // another reload.
        loadFailed = false;

        // An existing view already has its listener, so it only needs a fresh load.
        if (bannerAdView != null) {
            bannerAdView.loadAd();
            return;
        }

        bannerAdView = new BannerAdView(adUnitId, activity);
        bannerAdView.setListener(new MaxAdViewAdListener() {
            // The listener may be null until setListener runs, so each relay checks it before
            // forwarding.
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onAdLoaded("");
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                loadFailed = true;
                Log.e(Xor.xorToString(new byte[]{}, ""), Xor.xorToString(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed("");
                }

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (listener != null) {
                    listener.onAdDisplayed("");
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (listener != null) {
                    listener.onAdHidden("");
                }

            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (listener != null) {
                    listener.onAdClicked("");
                }
            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {

            }
        });

        // Starts the first load for a newly created view.
        bannerAdView.loadAd();
    }

    /**
     * True once init has stored an activity.
     */
    private boolean isAvailable() {
        return activity != null;
    }

    public void showBannerAd(int marginBottom) {

        // Reload after a failed load
        if(loadFailed){
            // This call only reloads and attaches nothing; a later showBannerAd call is needed to
            // display the banner.
            reloadBannerAd();
            return;
        }

        // Nothing to attach before init or before a view has been created.
        if (bannerAdView == null || !isAvailable()) {
            return;
        }

        // Return if already displayed
        if (bannerAdView.getView().getParent() != null) {
            return;
        }

        if (container != null) {
            // FrameLayout: width-by-height banner with bottom gravity only, so it sits at the
            // bottom on the default horizontal side.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
                bannerParams.bottomMargin = marginBottom;
                container.addView(bannerAdView.getView(), bannerParams);
            } else if (container instanceof RelativeLayout) {
                // RelativeLayout: the view is pinned to the parent's bottom edge.
                RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(width, height);
                bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bannerParams.bottomMargin = marginBottom;
                container.addView(bannerAdView.getView(), bannerParams);
            } else {
                // For any other container type the container is not used; the banner goes into the
                // activity's content view, centered at the bottom.
                FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(width, height);
                bannerParams.bottomMargin = marginBottom;
                bannerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                activity.addContentView(bannerAdView.getView(), bannerParams);
            }
        } else {
            FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(width, height);
            bannerParams.bottomMargin = marginBottom;
            bannerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            activity.addContentView(bannerAdView.getView(), bannerParams);
        }

        // Auto-refresh starts only after the view has been attached.
        bannerAdView.startAutoRefresh();
    }

    public void reloadBannerAd() {
        if (bannerAdView != null) {
            // The view is recycled but the reference is kept, so loadAd takes its reuse branch.
            // Before init, only the recycle happens.
            bannerAdView.recycle();
        }

        if (isAvailable()) {
            loadAd();
        }
    }

    @SuppressWarnings({"UnusedReturnValue", "unused"})
    public BannerAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Returns this for chaining, like setListener.
     */
    public BannerAdManager setAdUnitId(String adUnitId){
         this.adUnitId = adUnitId;
         return this;
    }
}
