/*
 * Singleton that keeps one interstitial loaded and shows it on request. setAdUnitId must be called
 * before init; init then builds the InterstitialAdWrapper, installs a MAX listener and starts the
 * first load. The listener forwards each event to the AdEventListener, tagged with the last shown
 * placement. It reloads after an ad is hidden or fails to display, and it retries failed loads
 * with a growing delay that resets on success.
 */
package NorbeMex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import LorroZa.InterstitialAdWrapper;

/**
 * Interstitial ad manager: the twin of {@link RewardedAdManager} over {@link InterstitialAdWrapper}
 */

public class InterstitialAdManager {

    private static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    private InterstitialAdWrapper interstitialAd;
    private String adUnitId = "";
    private int retryAttempt = 0;
    private long lastShownTime = 0;

    private AdEventListener listener = null;
    private String currentPlacement = "";

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        return INSTANCE;
    }

    public InterstitialAdManager init(Activity activity) {
        // Without a unit id no wrapper is built, so preloadAd, hasInterstitialAd and
        // showInterstitialAd do nothing or return false until init runs again with an id set.
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return this;
        }
        interstitialAd = new InterstitialAdWrapper(adUnitId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    // Events carry currentPlacement, which only showInterstitialAd changes, so a
                    // reload after a show still reports that show's placement.
                    listener.onAdLoaded(currentPlacement);
                }
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(currentPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                lastShownTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdDisplayed(currentPlacement);
                }
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdHidden(currentPlacement);
                }
                preloadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                preloadAd();
            }
        });
        interstitialAd.loadAd();
        return this;
    }

    // Loads a new ad unless one is ready
    public void preloadAd() {
        if (interstitialAd != null && !interstitialAd.isReady()) {
            interstitialAd.loadAd();
        }
    }

    /**
     * The placement is not consulted; readiness is the same for every placement.
     */
    public boolean hasInterstitialAd(String placement) {
        return interstitialAd != null && interstitialAd.isReady();
    }

    public void showInterstitialAd(String placement) {
        if (hasInterstitialAd(placement)) {
            // Set before showAd so that the display, click and hide callbacks carry this
            // placement.
            currentPlacement = placement;
            interstitialAd.showAd(placement);
        }
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public InterstitialAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Reloads after an exponential delay of 2^attempt ms, with the exponent capped at 9
    private void scheduleRetry() {
        // The first failure waits 2^0 = 1 ms and the tenth waits 2^9 = 512 ms. From the eleventh
        // failure on, retryAttempt is clamped back to 9, so every further retry waits 512 ms until
        // a load succeeds and resetRetry sets the count to 0.
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        int delay = (int) Math.pow(2, retryAttempt);
        SolmeDex.AppRuntime.getHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    /**
     * One shared Runnable serves every retry. Each run just calls preloadAd, which skips loading
     * when an ad is already ready.
     */
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            preloadAd();
        }
    };

    private void resetRetry() {
        this.retryAttempt = 0;
    }
}
