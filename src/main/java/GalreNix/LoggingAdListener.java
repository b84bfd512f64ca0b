/*
 * Implements the same callback interface directly, writing each event to the Android log under one
 * shared tag instead of delegating to an abstract sink. Every entry is written at error level.
 * Only some callbacks append their argument to the fixed message, while the rest log fixed text
 * and ignore their input. Every boolean callback returns true after logging, so callers never see
 * a failure from this listener.
 */
package GalreNix;

import android.util.Log;

import com.appsflyer.ProductItem;
import com.appsflyer.PurchaseItem;
import com.appsflyer.SubscriptionItem;

import java.util.List;

public class LoggingAdListener implements CallbackTarget {

    /**
     * Static and computed once when the class loads, so every instance and callback shares the
     * same tag.
     */
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    @Override
    public void onStart() {
        // Log.e is used for all events, including routine ones, so every entry appears at error
        // priority.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public void onError(String error) {
        // Only fixed text is logged; the error argument itself is not included.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public boolean setEnabled(boolean adConfigError) {
        // The flag is appended as text, for example false adds "false" after the fixed message.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + adConfigError);
        // There is no failure path, so the result is always true.
        return true;
    }

    @Override
    public boolean setUserId(String message) {
        // String concatenation appends a null message as "null" instead of throwing.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + message);
        return true;
    }

    @Override
    public void onConversionDataFailure(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + error);
    }

    @Override
    public void onRewardedVideoAdClosed(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + error);
    }

    @Override
    public void onAttributionFailure(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + error);
    }

    @Override
    public void onAttributionData(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + error);
    }

    @Override
    public void onInterstitialAdClicked(String id) {
        // The id is appended the same way as the error strings in the neighbouring callbacks.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + id);
    }

    @Override
    public void onAppOpenAttribution(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + error);
    }

    @Override
    public void onInstallConversionFailure(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + error);
    }

    @Override
    public void onValidateSuccess(String error) {
        // The argument is ignored; onValidateFailure and onDeepLinkData also log only fixed text.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public void onValidateFailure(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public void onDeepLinkData(String error) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    @Override
    public boolean trackInAppEvents(List<ProductItem> response) {
        // The list contents are neither serialized nor logged, and true is returned even for a
        // null or empty list.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean trackPurchases(List<PurchaseItem> response) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean trackLaunchEvents(List<ProductItem> response) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean trackAdRevenue(List<SubscriptionItem> response) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendDeepLink(String message) {
        // The message is not logged; like the other send and notify callbacks, this only records
        // that it was called.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendCustomerUserId(String message) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean notifyStatus(String message) {
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

    @Override
    public boolean sendPushToken(String message) {
        // Returns true without looking at the token.
        Log.e(TAG, PrivoRix.Xor.xorToString(new byte[]{}, ""));
        return true;
    }

}
