/*
 * Places one shared router between callers and a replaceable CallbackTarget delegate, passing
 * notifications straight through. For most data-carrying calls it stores the argument in a
 * PendingState when the delegate returns false, keeping only the latest value of each kind. Once
 * the lifecycle tracker reports initialization, retryPending restarts the delegate, pushes
 * attribution details and replays each stored value through the same methods. A slot is cleared
 * only when the delegate finally accepts its value.
 */
package GalreNix;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductItem;
import com.appsflyer.PurchaseItem;
import com.appsflyer.SubscriptionItem;

import java.util.List;

/**
 * PendingCallbackRouter forwards every call to its {@link CallbackTarget} delegate and keeps the calls the delegate did not accept, so that {@link #retryPending()} can send them again.
 */
public class PendingCallbackRouter implements CallbackTarget {

    /**
     * The constructor is private, so this eagerly created instance is the only router.
     */
    public static PendingCallbackRouter getInstance(){
        return instance;
    }

    /**
     * Holds at most one waiting value per kind; a null field means nothing is queued for that
     * kind.
     */
    public static class PendingState  {
        boolean enabled;
        String userId;
        List<ProductItem> inAppEvents = null;
        List<PurchaseItem> purchases = null;
        List<ProductItem> launchEvents = null;
        List<SubscriptionItem> adRevenues = null;
        String deepLink = null;
        String pushToken = null;
        String customerUserId = null;
    }

    private static PendingCallbackRouter instance = new PendingCallbackRouter();
    private final String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");
    private final PendingState pending = new PendingState();
    /**
     * Starts with a LoggingAdListener, so calls made before setDelegate still reach a receiver.
     */
    private CallbackTarget delegate = new LoggingAdListener();

    private PendingCallbackRouter() {}

    /**
     * Pending values survive a delegate swap, so the next retryPending offers them to the new
     * delegate.
     */
    public void setDelegate(CallbackTarget delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onError(String error) {
        delegate.onError(error);
    }

    @Override
    public boolean setEnabled(boolean enabled) {
        pending.enabled = enabled;
        return delegate.setEnabled(enabled);
    }

    @Override
    public boolean setUserId(String userId) {
        pending.userId = userId;
        return delegate.setUserId(userId);
    }

    @Override
    public void onConversionDataFailure(String s) {
        delegate.onConversionDataFailure(s);
    }

    @Override
    public void onRewardedVideoAdClosed(String message) {
        delegate.onRewardedVideoAdClosed(message);
    }

    @Override
    public void onAttributionFailure(String s) {
        delegate.onAttributionFailure(s);
    }

    @Override
    public void onAttributionData(String _message) {
        delegate.onAttributionData(_message);
    }

    @Override
    public void onInterstitialAdClicked(String _clickedAd) {
        delegate.onInterstitialAdClicked(_clickedAd);
    }

    @Override
    public void onAppOpenAttribution(String s) {
        delegate.onAppOpenAttribution(s);
    }

    @Override
    public void onInstallConversionFailure(String s) {
        delegate.onInstallConversionFailure(s);
    }

    @Override
    public void onValidateFailure(String s) {
        delegate.onValidateFailure(s);
    }

    @Override
    public void onValidateSuccess(String s) {
        delegate.onValidateSuccess(s);
    }

    @Override
    public void onDeepLinkData(String link) {
        delegate.onDeepLinkData(link);
    }

    @Override
    public boolean trackInAppEvents(List<ProductItem>  events) {
        // A rejected list replaces any earlier pending one, so two failed calls leave only the
        // second queued; a successful call leaves the slot as it was.
        if (!delegate.trackInAppEvents(events)) {
            pending.inAppEvents = events;
            return  false;
        }

        return  true;
    }

    @Override
    public boolean trackPurchases(List<PurchaseItem>  events) {
        if (!delegate.trackPurchases(events)) {
            pending.purchases = events;
            return  false;
        }

        return  true;
    }

    @Override
    public boolean trackLaunchEvents(List<ProductItem>  events) {
        if (!delegate.trackLaunchEvents(events)) {
            pending.launchEvents = events;
            return  false;
        }

        return  true;
    }

    @Override
    public boolean trackAdRevenue(List<SubscriptionItem> events) {
        if (!delegate.trackAdRevenue(events)) {
            pending.adRevenues = events;
            return  false;
        }

        return  true;
    }

    @Override
    public boolean sendDeepLink(String link)  {
        if (!delegate.sendDeepLink(link)) {
            pending.deepLink = link;
            return false;
        }

        return true;
    }

    @Override
    public boolean notifyStatus(String status) {
        // Unlike the other boolean calls, a rejected status is not stored, so retryPending never
        // resends it.
        if (!delegate.notifyStatus(status)) return  false;

        return  true;
    }

    @Override
    public boolean sendPushToken(String push) {
        if(!delegate.sendPushToken(push)) {
            pending.pushToken = push;
            return false;
        }

        return  true;
    }

    @Override
    public boolean sendCustomerUserId(String customerUserId) {
        if (!delegate.sendCustomerUserId(customerUserId)) {
            pending.customerUserId = customerUserId;
            return false;
        }

        return true;
    }

    /**
     * Acts only after the lifecycle tracker is initialized, so calling it before setup just
     * reports an error.
     */
    public void retryPending() {
        if(LifecycleTracker.getInstance().initialized) {
            Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
            getInstance().onStart();

            // The organic flag and media source are read fresh from the attribution manager on
            // each retry; TextUtils.isEmpty skips setUserId for both a null and an empty source.
            setEnabled(cyroTor.AttributionManager.getInstance().isOrganicInstall());

            if (!TextUtils.isEmpty(cyroTor.AttributionManager.getInstance().mediaSource)) {
                setUserId(cyroTor.AttributionManager.getInstance().mediaSource);
            }

            // Replays go through this router's own methods, so a second rejection stores the same
            // list again; a purchase list refused once and accepted on the next retry reaches the
            // delegate twice and is then set to null.
            if (pending.inAppEvents != null) {
                if (trackInAppEvents(pending.inAppEvents)) pending.inAppEvents = null;
            }

            if (pending.purchases != null) {
                Log.v(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
                if (trackPurchases(pending.purchases)) pending.purchases = null;
            }

            if (pending.launchEvents != null) {
               if (trackLaunchEvents(pending.launchEvents)) pending.launchEvents = null;
            }

            if (pending.adRevenues != null) {
                if (trackAdRevenue(pending.adRevenues)) pending.adRevenues = null;
            }

            if (pending.deepLink != null) {
                if (sendDeepLink(pending.deepLink)) pending.deepLink = null;
            }

            if (pending.pushToken != null) {
                if (sendPushToken(pending.pushToken)) pending.pushToken = null;
            }

            if (pending.customerUserId != null) {
                if (sendCustomerUserId(pending.customerUserId)) pending.customerUserId = null;
            }

        } else  {
            // Pending values stay untouched here, so a call made after initialization can still
            // replay them.
            getInstance().onError(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        }
    }
}
