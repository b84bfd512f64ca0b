/*
 * Callback contract through which an ad format's manager reports load, display, click, reward,
 * load-failure and close events.
 */
package NorbeMex;

/**
 * Ad event listener
 */

public interface AdEventListener {

    void onAdDisplayed(String adUnitId);

    void onAdClicked(String adUnitId);

    void onAdLoaded(String adUnitId);

    void onAdRewarded(String adUnitId);

    void onAdLoadFailed(String adUnitId);

    void onAdHidden(String adUnitId);
}
