/*
 * Single entry point the app uses for ads. init starts the mediation SDK, then gives each format
 * manager (rewarded, interstitial, banner) a listener that forwards its events to AdEventReporter,
 * and initializes it. The other public methods hand off to those format singletons.
 * showInterstitialAd first applies a random-chance gate and a minimum interval since the last
 * interstitial. Closing a rewarded video triggers an interstitial preload.
 */
package NorbeMex;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.appsflyer.MediationInitializer;

import java.util.Date;

import PrivoRix.Xor;
import GalreNix.AdEventReporter;
import TordeTor.AppUtils;
import cyroTor.RemoteConfigHolder;
import cyroTor.AttributionManager;

/**
 * Ads manager
 */

public class AdsManager {

    private static String TAG = Xor.xorToString(new byte[]{}, "");

    /**
     * Eagerly created sole instance; the private constructor below blocks any other.
     */
    private static final AdsManager INSTANCE = new AdsManager();

    private AdsManager() {

    }

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initialize
     * @param activity context
     * @param container ad view container
     */
    public void init(final Activity activity, ViewGroup container) {
        // Init the mediation SDK first
        MediationInitializer.initializeSdk(activity);

        // After the SDK call, rewarded, interstitial and banner are set up in that order. Each
        // setup installs its listener before calling that manager's init, so events raised during
        // init already reach the reporter.
        setupRewardedVideo(activity);
        setupInterstitial(activity);
        setupBanner(activity, container);
    }

    /**
     * Whether rewarded video loaded
     * @param adUnitId ad unit id
     * @return boolean
     */
    public boolean hasRewardedVideo(String adUnitId) {
        // Pure delegation: this class holds no ad state of its own, and the format singletons do.
        return RewardedAdManager.getInstance().hasRewardedVideo(adUnitId);
    }

    public void showRewardedVideo(String adUnitId) {
        RewardedAdManager.getInstance().showRewardedVideo(adUnitId);
    }

    public boolean hasInterstitialAd(String adUnitId) {
        return InterstitialAdManager.getInstance().hasInterstitialAd(adUnitId);
    }

    public void showInterstitialAd(String adUnitId) {

        // Check usage policy
        if (!AppUtils.chance(AttributionManager.getInstance().getRatio())) {
            // Usage gate: AppUtils.chance receives the attribution ratio, and a false result skips
            // this request with only a verbose log.
            Log.v(TAG, Xor.xorToString(new byte[]{}, ""));
            return;
        }

        // Check interstitial interval
        long currentTime = new Date().getTime();
        long lastShownTime = InterstitialAdManager.getInstance().getLastShownTime();
        // The remote threshold is scaled by 1000 and compared with a millisecond difference, so it
        // is read as seconds. For example, threshold 30 gives 30000 ms, so an interstitial last
        // shown 20000 ms ago is blocked.
        float intervalTime = RemoteConfigHolder.getInstance().getThreshold() * 1000.0F;
        // The long difference is widened to float for the comparison; a difference exactly equal
        // to the interval passes.
        if (currentTime - lastShownTime < intervalTime) {
            Log.v(TAG, Xor.xorToString(new byte[]{}, ""));
            return;
        }

        // Reached only when both the chance gate and the interval gate pass.
        InterstitialAdManager.getInstance().showInterstitialAd(adUnitId);
    }

    /**
     * The margin becomes a layout-params bottom margin, which is in pixels.
     */
    public void showBannerAd(int marginBottom) {
        BannerAdManager.getInstance().showBannerAd(marginBottom);
    }

    public void reloadBannerAd() {
        BannerAdManager.getInstance().reloadBannerAd();
    }

    /**
     * Setup rewarded video ad
     * @param activity context
     */
    private void setupRewardedVideo(Activity activity) {
        // Rewarded events map to the reporter's rewarded-video calls; the load and load-failure
        // callbacks do nothing.
        RewardedAdManager.getInstance()
                .setListener(new AdEventListener() {
                @Override
                public void onAdDisplayed(String adUnitId) {
                    AdEventReporter.getInstance().onRewardedVideoAdDisplayed(adUnitId);
                }

                @Override
                public void onAdClicked(String adUnitId) {
                    AdEventReporter.getInstance().onRewardedVideoAdClicked(adUnitId);
                }

                @Override
                public void onAdLoaded(String adUnitId) {

                }

                @Override
                public void onAdRewarded(String adUnitId) {
                    AdEventReporter.getInstance().onRewardedVideoAdRewarded(adUnitId);
                }

                @Override
                public void onAdHidden(String adUnitId) {
                    // The close is reported first, then an interstitial preload is requested; this
                    // is the only link between formats in this class.
                    AdEventReporter.getInstance().onRewardedVideoAdClosed(adUnitId);

                    // Preload interstitial
                    InterstitialAdManager.getInstance().preloadAd();
                }

                @Override
                public void onAdLoadFailed(String adUnitId) {

                }
            }).init(activity);
    }

    /**
     * Setup interstitial ad
     * @param activity context
     */
    private void setupInterstitial(Activity activity) {
        // The interstitial listener reports display, click and close. Its load, reward and
        // load-failure callbacks do nothing, so this class never retries a failed load.
        InterstitialAdManager.getInstance()
                .setListener(new AdEventListener() {
                    @Override
                    public void onAdDisplayed(String adUnitId) {
                        AdEventReporter.getInstance().onInterstitialAdDisplayed(adUnitId);
                    }

                    @Override
                    public void onAdClicked(String adUnitId) {
                        AdEventReporter.getInstance().onInterstitialAdClicked(adUnitId);
                    }

                    @Override
                    public void onAdLoaded(String adUnitId) {

                    }

                    @Override
                    public void onAdRewarded(String adUnitId) {

                    }

                    @Override
                    public void onAdHidden(String adUnitId) {
                        AdEventReporter.getInstance().onInterstitialAdClosed(adUnitId);
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId) {

                    }
                }).init(activity);
    }

    /**
     * Setup banner ad
     * @param activity context
     * @param container ad view container
     */
    private void setupBanner(Activity activity, ViewGroup container) {
        // The banner listener mirrors the interstitial one; unlike the others, its init also
        // receives the container.
        BannerAdManager.getInstance()
                .setListener(new AdEventListener() {
                    @Override
                    public void onAdDisplayed(String adUnitId) {
                        AdEventReporter.getInstance().onBannerAdDisplayed(adUnitId);
                    }

                    @Override
                    public void onAdClicked(String adUnitId) {
                        AdEventReporter.getInstance().onBannerAdClicked(adUnitId);
                    }

                    @Override
                    public void onAdLoaded(String adUnitId) {

                    }

                    @Override
                    public void onAdRewarded(String adUnitId) {

                    }

                    @Override
                    public void onAdHidden(String adUnitId) {
                        AdEventReporter.getInstance().onBannerAdClosed(adUnitId);
                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId) {

                    }
                }).init(activity, container);
    }
}
