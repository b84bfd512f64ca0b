/*
 * Singleton that passes each of ten ad events, each with its placement string, straight on to one
 * String callback of the shared PendingCallbackRouter; it keeps no state of its own.
 */
package GalreNix;

/**
 * Hands each ad event to the game through {@link PendingCallbackRouter}. The ten String callbacks of
 * {@link CallbackTarget} carry the ten ad events, in BaseLoggingAdListener's order.
 */
public class AdEventReporter {

    private static final AdEventReporter INSTANCE = new AdEventReporter();

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    private PendingCallbackRouter router() {
        return PendingCallbackRouter.getInstance();
    }

    /**
     * Only onRewardedVideoAdClosed and onInterstitialAdClicked reach a router method of the same
     * name. Every other event goes to a callback named for something else, so this one-to-one
     * pairing, not the method names, decides which game callback fires.
     */
    public void onRewardedVideoAdDisplayed(String placement) {
        router().onConversionDataFailure(placement);
    }

    public void onRewardedVideoAdClicked(String placement) {
        router().onAttributionFailure(placement);
    }

    public void onRewardedVideoAdRewarded(String placement) {
        router().onAttributionData(placement);
    }

    public void onRewardedVideoAdClosed(String placement) {
        router().onRewardedVideoAdClosed(placement);
    }

    public void onInterstitialAdDisplayed(String placement) {
        router().onAppOpenAttribution(placement);
    }

    public void onInterstitialAdClicked(String placement) {
        router().onInterstitialAdClicked(placement);
    }

    public void onInterstitialAdClosed(String placement) {
        router().onInstallConversionFailure(placement);
    }

    public void onBannerAdDisplayed(String placement) {
        router().onValidateFailure(placement);
    }

    public void onBannerAdClicked(String placement) {
        router().onValidateSuccess(placement);
    }

    public void onBannerAdClosed(String placement) {
        router().onDeepLinkData(placement);
    }
}
