/*
 * Defines what a receiver of the router's calls must handle: the void methods take event
 * notifications as strings, while each boolean method hands over a value or item list and returns
 * whether the receiver accepted it.
 */
package GalreNix;

import com.appsflyer.ProductItem;
import com.appsflyer.PurchaseItem;
import com.appsflyer.SubscriptionItem;

import java.util.List;

public interface CallbackTarget {
    void onStart();
    void onError(String error);
    boolean setEnabled(boolean enabled);
    boolean setUserId(String userId);
    void onConversionDataFailure(String _message);
    void onRewardedVideoAdClosed(String message);
    void onAttributionFailure(String _message);
    void onAttributionData(String _message);
    void onInterstitialAdClicked(String _clickedAd);
    void onAppOpenAttribution(String _message);
    void onInstallConversionFailure(String _message);
    void onValidateFailure(String _message);
    void onValidateSuccess(String _message);
    void onDeepLinkData(String link);
    /**
     * A false return from the tracking and sending methods tells PendingCallbackRouter to hold the
     * argument for a later retry.
     */
    boolean trackInAppEvents(List<ProductItem> events);
    boolean trackPurchases(List<PurchaseItem> purchaseConnectorValidateDataList);
    boolean trackLaunchEvents(List<ProductItem>  events);
    boolean trackAdRevenue(List<SubscriptionItem>  events);
    boolean sendDeepLink(String link);
    boolean notifyStatus(String status);
    boolean sendPushToken(String push);
    boolean sendCustomerUserId(String customerUserId);
}
