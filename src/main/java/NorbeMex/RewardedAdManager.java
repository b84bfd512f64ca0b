/*
 * Runs one rewarded ad through a process-wide singleton. Callers set a unit ID and an optional
 * listener, then call init with an Activity, which builds the LorroZa.RewardedAdWrapper, attaches
 * callbacks and starts the first load. Each callback forwards its event to the listener with the
 * current placement. The ad reloads after it is hidden, and a load or display failure schedules a
 * delayed reload on the SolmeDex.AppRuntime handler. setAdUnitId must come before init, because
 * init returns without creating the ad while the ID is empty.
 */
package NorbeMex;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class RewardedAdManager {

    private static final RewardedAdManager INSTANCE = new RewardedAdManager();
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    private LorroZa.RewardedAdWrapper rewardedAd;
    private String adUnitId = "";
    /**
     * Exponent for the retry delay. It goes back to 0 whenever an ad loads, displays or is hidden.
     */
    private int retryAttempt = 0;
    /**
     * Holds 0 while no ad is on screen and the display time in milliseconds while one is.
     * hasRewardedVideo reads it to detect a stuck ad.
     */
    private long displayStartTime = 0;

    private AdEventListener listener = null;
    /**
     * Static and shared. It changes only when a show actually goes ahead, so events from the first
     * load report "", and events after a declined show report the previous placement.
     */
    public static String currentPlacement = "";

    private RewardedAdManager() {
    }

    public static RewardedAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this on every path so calls can be chained. On either early return, rewardedAd stays
     * null, and hasRewardedVideo and showRewardedVideo do nothing.
     */
    public RewardedAdManager init(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return this;
        }
        if (TextUtils.equals(adUnitId, PrivoRix.Xor.xorToString(new byte[]{}, ""))) {
            Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            return this;
        }
        rewardedAd = LorroZa.RewardedAdWrapper.getInstance(adUnitId, activity);
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
                if (listener != null) {
                    listener.onAdRewarded(currentPlacement);
                }
            }

            @Override
            public void onRewardedVideoStarted(MaxAd maxAd) {
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd maxAd) {
            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdLoaded(currentPlacement);
                }
                // A successful load ends the backoff, so the next failure waits only 1 ms.
                resetRetry();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.e(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                if (listener != null) {
                    listener.onAdLoadFailed(currentPlacement);
                }
                scheduleRetry();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
                displayStartTime = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAdDisplayed(currentPlacement);
                }
                resetRetry();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                displayStartTime = 0;
                if (listener != null) {
                    listener.onAdHidden(currentPlacement);
                }
                resetRetry();
                if (rewardedAd != null) {
                    // Starts loading the next ad right away so a later show can find one ready.
                    rewardedAd.loadAd();
                }
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
                if (listener != null) {
                    listener.onAdClicked(currentPlacement);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                Log.e(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, "") + maxError.getAdLoadFailureInfo());
                // Unlike a load failure, a display failure is only logged and retried; the
                // listener is not told.
                scheduleRetry();
            }
        });
        rewardedAd.loadAd();
        return this;
    }

    public boolean hasRewardedVideo(String placement) {
        if (rewardedAd == null) {
            return false;
        }
        if (rewardedAd.isReady()) {
            return true;
        }
        // An ad shown more than 45 seconds ago without being hidden is treated as stale: reload
        if (displayStartTime > 0 && System.currentTimeMillis() - displayStartTime > 45000) {
            displayStartTime = 0;
            rewardedAd.loadAd();
        }
        return false;
    }

    public void showRewardedVideo(String placement) {
        // When no ad is ready the call returns quietly, and neither the placement nor the listener
        // is touched.
        if (hasRewardedVideo(placement)) {
            currentPlacement = placement;
            rewardedAd.showAd(placement);
        }
    }

    public RewardedAdManager setListener(AdEventListener listener) {
        this.listener = listener;
        return this;
    }


    public RewardedAdManager setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    // Reloads after an exponential delay of 2^attempt ms, with the exponent capped at 9
    private void scheduleRetry() {
        if (retryAttempt > 9) {
            retryAttempt = 9;
        }
        // For example, attempts 0, 1 and 2 wait 1, 2 and 4 ms. From the tenth failure in a row on,
        // the clamp holds every delay at 2^9 = 512 ms.
        int delay = (int) Math.pow(2, retryAttempt);
        SolmeDex.AppRuntime.getHandler().postDelayed(retryRunnable, delay);
        retryAttempt++;
    }

    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks the field when the runnable runs rather than when it was posted.
            if (rewardedAd != null) {
                rewardedAd.loadAd();
            }
        }
    };

    private void resetRetry() {
        this.retryAttempt = 0;
    }
}
