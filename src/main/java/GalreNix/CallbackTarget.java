package GalreNix;

import com.appsflyer.TordeTor_2;
import com.appsflyer.torleNix_2;
import com.appsflyer.uz4jgUm_tilematchpuzzle_2;

import java.util.List;

public interface CallbackTarget {
    void onStart();
    void onError(String e);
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
    boolean trackInAppEvents(List<TordeTor_2> events);
    boolean trackPurchases(List<torleNix_2> purchaseConnectorValidateDataList);
    boolean trackLaunchEvents(List<TordeTor_2>  events);
    boolean trackAdRevenue(List<uz4jgUm_tilematchpuzzle_2>  events);
    boolean sendDeepLink(String link);
    boolean notifyStatus(String status);
    boolean sendPushToken(String push);
    boolean sendCustomerUserId(String customerUserId);
}
