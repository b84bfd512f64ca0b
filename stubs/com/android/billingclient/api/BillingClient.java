// Stand-in for Google Play Billing's BillingClient: a store where nothing is paid. It knows no product and no
// purchase until a test's own call (setForTest) gives it some; it answers on the main thread, as the real one does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    private static final List<SkuDetails> products = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static Purchase nextPurchase;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test only: the products the store sells and the purchase the next billing flow completes (null: the user cancels). */
    public static synchronized void setForTest(Purchase purchase, SkuDetails... known) {
        products.clear();
        products.addAll(Arrays.asList(known));
        owned.clear();
        nextPurchase = purchase;
    }

    /**
     * The context goes unused here, unlike Play Billing, which connects to the store through it.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here; Play Billing's build() throws on one.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    /**
     * Always succeeds here and never calls onBillingServiceDisconnected, which Play Billing calls
     * when its connection drops.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The feature name is ignored; only the connection state decides the code.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails details : products) {
                if (params.skus.contains(details.getSku())) found.add(details);
            }
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    /**
     * No purchase screen is shown and the activity goes unused; the outcome comes only from
     * setForTest.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase;
        synchronized (BillingClient.class) {
            if (params.skuDetails == null || !products.contains(params.skuDetails)) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            purchase = nextPurchase != null && nextPurchase.getSku().equals(params.skuDetails.getSku()) ? nextPurchase : null;
            nextPurchase = null;
            if (purchase != null) owned.add(purchase);
        }
        handler.post(() -> listener.onPurchasesUpdated(
                result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED),
                purchase != null ? Collections.singletonList(purchase) : null));
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener l) {
        handler.post(() -> l.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener l) {
        synchronized (BillingClient.class) {
            owned.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        handler.post(() -> l.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken));
    }

    /**
     * The type is ignored: every owned purchase is returned, where Play Billing returns only those
     * of the asked type.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>(owned));
        }
    }

    public void queryPurchaseHistoryAsync(String skuType, final PurchaseHistoryResponseListener l) {
        final List<PurchaseHistoryRecord> records = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : owned) records.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
        }
        handler.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }
}
