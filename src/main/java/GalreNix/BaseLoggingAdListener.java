/*
 * Turns each listener callback into one call to the abstract logMessage, passing a label from
 * PrivoRix.Xor.xorToString and a text payload. Subclasses decide where the pair goes and, for the
 * boolean callbacks, what they return, because those return logMessage's result directly. The void
 * callbacks discard that result. String arguments are passed through or concatenated, booleans
 * become text, and item lists are serialized to JSON with the shared Gson from GsonHolder.
 */
package GalreNix;

import com.appsflyer.ProductItem;
import com.appsflyer.GsonHolder;
import com.appsflyer.PurchaseItem;
import com.appsflyer.SubscriptionItem;

import java.util.List;

public abstract class BaseLoggingAdListener implements CallbackTarget {

    @Override
    public void onStart() {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public void onError(String error) {
        // Prefixing with "" turns a null error into the text "null", so logMessage never receives
        // null here.
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), "" + error);
    }

    @Override
    public boolean setEnabled(boolean adConfigError) {
        // Concatenation renders the flag as text, for example true becomes "true"; the caller gets
        // whatever logMessage returns.
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), "" + adConfigError);
    }

    @Override
    public boolean setUserId(String message) {
        // Passed through unchanged, so a null message reaches logMessage as null.
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), message);
    }

    @Override
    public void onConversionDataFailure(String error) {
        // Unlike onError, no "" prefix is applied, so a null error is forwarded as null.
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onAttributionFailure(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onAttributionData(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onRewardedVideoAdClosed(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onAppOpenAttribution(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onInterstitialAdClicked(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onInstallConversionFailure(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), error);
    }

    @Override
    public void onValidateFailure(String error) {
        // The argument is dropped and an empty payload is sent; onValidateSuccess and
        // onDeepLinkData do the same.
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public void onValidateSuccess(String error) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public void onDeepLinkData(String events) {
        logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), "");
    }

    @Override
    public boolean trackInAppEvents(List<ProductItem> response) {
        // Gson serializes the whole list as a JSON array, for example an empty list becomes "[]"
        // and a null list becomes "null".
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), GsonHolder.getGson().toJson(response));
    }

    @Override
    public boolean trackPurchases(List<PurchaseItem> response) {
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), GsonHolder.getGson().toJson(response));
    }

    @Override
    public boolean trackLaunchEvents(List<ProductItem> response) {
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), GsonHolder.getGson().toJson(response));
    }

    @Override
    public boolean trackAdRevenue(List<SubscriptionItem> response) {
        // Subscription items use the same Gson serialization as the product and purchase lists.
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), GsonHolder.getGson().toJson(response));
    }

    @Override
    public boolean sendDeepLink(String message) {
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), message);
    }

    @Override
    public boolean notifyStatus(String message) {
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), message);
    }

    @Override
    public boolean sendPushToken(String message) {
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), message);
    }

    @Override
    public boolean sendCustomerUserId(String message) {
        // Returns logMessage's result, like every other boolean callback here.
        return logMessage(PrivoRix.Xor.xorToString(new byte[]{}, ""), message);
    }

    // Every callback is routed here as an event name plus its payload.
    protected abstract boolean logMessage(String tag, String message);

}
