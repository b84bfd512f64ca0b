/*
 * Wraps a Play Billing client for one activity. It connects on construction, caches SKU details,
 * launches purchases, and finishes every purchased item by acknowledging or consuming it before it
 * tells the Listener and reports the sale. Requests that need the service go through
 * executeServiceRequest, which runs them at once when connected or reconnects first. Live updates
 * from onPurchasesUpdated and results replayed by queryPurchases and queryPurchaseHistory all
 * reach handlePurchase. querySkuDetailsAsync must fill skuDetailsMap before launchPurchase(String)
 * can work and before purchases are reported or typed by their cached details.
 */
package TordeTor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingHelper implements PurchasesUpdatedListener {
    private static final String UNUSED_STRING;
    /**
     * Built in the constructor. destroy sets it to null only when it was ready, and
     * onQueryPurchasesFinished skips the replay once it is null.
     */
    private BillingClient billingClient;
    /**
     * True from an OK setup until the service reports a disconnect; executeServiceRequest uses it
     * to decide whether to reconnect first.
     */
    private boolean connected;
    private final Activity mActivity;
    /**
     * SKU details keyed by sku and filled by querySkuDetailsAsync. Every read and write locks on
     * the map itself.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
    private final Listener listener;
    public static final int NO_RESPONSE_CODE = -1;
    /**
     * Purchases whose acknowledge or consume finished. The set is cleared before each successful
     * query replay.
     */
    private final Set<Purchase> acknowledgedPurchases = new HashSet<>();
    /**
     * Result code of the latest setup attempt, NO_RESPONSE_CODE until the first one finishes.
     * isSetupOk, and through it launchPurchase, depend on it.
     */
    private int billingResponseCode = NO_RESPONSE_CODE;
    /**
     * Tokens passed to consumeAsync; the set is created on first use. Nothing removes them, so
     * each token is consumed through consumeAsync at most once per helper.
     */
    private Set<String> consumingTokens;
    private static String TAG;

    static {
        TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");
        UNUSED_STRING = PrivoRix.Xor.xorToString(new byte[]{}, "");
    }

    /**
     * Builds the client with pending purchases enabled and this object as the update listener,
     * then connects. listener.onBillingClientSetupFinished fires only if that first setup returns
     * OK.
     */
    public BillingHelper(Activity mActivity, Listener listener) {
        DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""));
        this.mActivity = mActivity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(this.mActivity).enablePendingPurchases().setListener(this)
                .build();
        DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                PrivoRix.Xor.xorToString(new byte[]{}, ""));
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                BillingHelper.this.listener.onBillingClientSetupFinished();
                DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                        PrivoRix.Xor.xorToString(new byte[]{}, ""));
            }
        });
    }

    /**
     * True only after a setup attempt returned OK. A later failed reconnect overwrites the code
     * and makes it false again.
     */
    boolean isSetupOk() {
        return billingResponseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Returns the cached formatted price, or an empty string when the sku has not been queried or
     * maps to null.
     */
    public String getPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null) {
                    return details.getPrice();
                }
            }
            return "";
        }
    }

    public String getOriginalPrice(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                SkuDetails details = skuDetailsMap.get(sku);
                if (details != null) {
                    return details.getOriginalPrice();
                }
            }
            return "";
        }
    }

    /**
     * Returns null when the sku is not cached; reportPurchase relies on this to skip purchases
     * with no cached details.
     */
    public SkuDetails getSkuDetails(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return skuDetailsMap.get(sku);
            }
            return null;
        }
    }

    /**
     * Called by the billing client for live purchases and by onQueryPurchasesFinished for replays.
     * The listener hears the response code first in every case. After that, only an OK code with a
     * non-null list leads to handlePurchase for each purchase.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, @Nullable List<Purchase> list) {
        int responseCode = result.getResponseCode();
        listener.onPurchasesUpdatedResponse(responseCode);
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // user canceled the flow
            DebugLog.d(TAG,
                    PrivoRix.Xor.xorToString(new byte[]{}, ""));
            Toast.makeText(mActivity,
                    PrivoRix.Xor.xorToString(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        } else {
            DebugLog.d(TAG,
                    PrivoRix.Xor.xorToString(new byte[]{}, "") + responseCode
                    + result.getDebugMessage());
        }
    }

    /**
     * Returns false when the sku's details are not cached. The map lock stays held while the
     * overload starts the flow.
     */
    public boolean launchPurchase(String sku) {
        synchronized (skuDetailsMap) {
            if (!skuDetailsMap.containsKey(sku)) {
                return false;
            }
            return launchPurchase(skuDetailsMap.get(sku));
        }
    }

    /**
     * True means only that the purchase screen opened with OK; the result of the purchase itself
     * arrives later through onPurchasesUpdated. Returns false until a setup attempt has returned
     * OK.
     */
    public boolean launchPurchase(SkuDetails details) {
        if (!isSetupOk()) {
            return false;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        return billingClient.launchBillingFlow(mActivity, params).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * If the client is not ready, endConnection is skipped and the reference is kept.
     */
    public void destroy() {
        DebugLog.d(TAG,
                PrivoRix.Xor.xorToString(new byte[]{}, ""));
        BillingClient client = this.billingClient;
        if (client != null && client.isReady()) {
            this.billingClient.endConnection();
            this.billingClient = null;
        }
    }

    /**
     * Runs once connected. OK results overwrite any cached entry with the same sku. The caller's
     * listener is called afterwards for every outcome, failures included, with the raw result and
     * list.
     */
    public void querySkuDetailsAsync(String itemType, List<String> skuList,
            SkuDetailsResponseListener responseListener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(skuList).setType(itemType);
                billingClient.querySkuDetailsAsync(builder.build(),
                        new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            synchronized (skuDetailsMap) {
                                for (SkuDetails details : list) {
                                    DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                                            PrivoRix.Xor.xorToString(new byte[]{}, "") + details);
                                    skuDetailsMap.put(details.getSku(), details);
                                }
                            }
                        }
                        responseListener.onSkuDetailsResponse(result, list);
                    }
                });
            }
        });
    }

    /**
     * A token seen before returns early, so a second call with the same token does nothing. On the
     * very first call the set is created and the duplicate check is skipped.
     */
    public void consumeAsync(String purchaseToken, String unused) {
        Set<String> tokens = this.consumingTokens;
        if (tokens == null) {
            this.consumingTokens = new HashSet<>();
        } else if (tokens.contains(purchaseToken)) {
            // this token is already being consumed
            DebugLog.v(TAG,
                    PrivoRix.Xor.xorToString(new byte[]{},
                    ""));
            return;
        }
        this.consumingTokens.add(purchaseToken);
        ConsumeResponseListener consumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult result, String token) {
                // Reports the token returned by the billing client and the response code. The
                // token stays in consumingTokens even when the consume fails.
                listener.onConsumeFinished(token, result.getResponseCode());
            }
        };
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                ConsumeParams.Builder builder = ConsumeParams.newBuilder();
                builder.setPurchaseToken(purchaseToken);
                billingClient.consumeAsync(builder.build(), consumeListener);
            }
        });
    }

    public int getBillingResponseCode() {
        return billingResponseCode;
    }

    /**
     * Called only from onPurchasesUpdated. It calls billingClient directly rather than through
     * executeServiceRequest, so it relies on the connection that delivered the purchase still
     * being up.
     */
    private void handlePurchase(Purchase purchase) {
        uz4jgUm_tilematchpuzzle.PurchaseInfo purchaseInfo = new uz4jgUm_tilematchpuzzle.PurchaseInfo();
        purchaseInfo.uid = AppHolder.payload;
        purchaseInfo.sku = purchase.getSku();
        DebugLog.d(TAG,
                String.format(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                purchase.isAcknowledged(),
                purchase.getPurchaseState(), purchase.getOriginalJson()));
        // only purchased items are handled
        if (purchase.getPurchaseState() != 1) {
            // 1 is Play Billing's PURCHASED state, so pending purchases leave here without being
            // acknowledged, consumed or reported.
            return;
        }
        // Non-consumables are acknowledged and stay owned; everything else is consumed so that it
        // can be bought again.
        if (isNonConsumable(purchase)) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult result) {
                    // Stops only when the acknowledge failed and the purchase was not already
                    // acknowledged. An earlier acknowledgement counts as success, so a replayed
                    // purchase is still passed to the listener.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK && !purchase.isAcknowledged()) {
                        return;
                    }
                    acknowledgedPurchases.add(purchase);
                    listener.onPurchaseFinished(purchase);
                    // Reported only when the purchase has an order id.
                    if (purchase != null && !TextUtils.isEmpty(purchase.getOrderId())) {
                        reportPurchase(purchase,
                                PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    }
                }
            });
        } else {
            ConsumeParams params = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.consumeAsync(params, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult result, String token) {
                    // Consumption has no already-done fallback: only an OK result records,
                    // notifies and reports the purchase.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        acknowledgedPurchases.add(purchase);
                        listener.onPurchaseFinished(purchase);
                        reportPurchase(purchase,
                                PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    }
                }
            });
        }
        // This log runs right after the request is sent, before its callback fires.
        DebugLog.d(TAG,
                PrivoRix.Xor.xorToString(new byte[]{}, "")
                + purchase
                + PrivoRix.Xor.xorToString(new byte[]{}, "") + purchase.getSignature()
                + purchase.isAutoRenewing());
    }

    /**
     * With cached details, the sku type decides. Without them, a fixed sku prefix decides, so SKUs
     * that were never queried still get an answer.
     */
    public boolean isNonConsumable(Purchase purchase) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(purchase.getSku())) {
                return TextUtils.equals(skuDetailsMap.get(purchase.getSku()).getType(),
                        PrivoRix.Xor.xorToString(new byte[]{}, ""));
            }
            // fall back to the sku prefix when no details are loaded
            return purchase.getSku()
                    .startsWith(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Same rule as the Purchase overload, applied to a bare sku.
     */
    public boolean isNonConsumable(String sku) {
        synchronized (skuDetailsMap) {
            if (skuDetailsMap.containsKey(sku)) {
                return TextUtils.equals(skuDetailsMap.get(sku).getType(),
                        PrivoRix.Xor.xorToString(new byte[]{}, ""));
            }
            return sku.startsWith(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        }
    }

    /**
     * Replays a successful query through onPurchasesUpdated with a fresh OK result, so queried
     * purchases take the same path as live ones, including the listener's response-code call. The
     * finished set is cleared first. Non-OK results, or a destroyed client, are only logged.
     */
    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
        if (billingClient != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG,
                    PrivoRix.Xor.xorToString(new byte[]{}, ""));
            acknowledgedPurchases.clear();
            BillingResult.Builder builder = BillingResult.newBuilder();
            builder.setResponseCode(BillingClient.BillingResponseCode.OK);
            onPurchasesUpdated(builder.build(), result.getPurchasesList());
            return;
        }
        DebugLog.d(TAG,
                PrivoRix.Xor.xorToString(new byte[]{}, "") + result.getResponseCode()
                + PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    /**
     * Asks the client about one feature; a non-OK answer is logged, and the method then returns
     * false.
     */
    public boolean isExtraFeatureSupported() {
        BillingResult featureSupported = billingClient.isFeatureSupported(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        if (featureSupported.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            DebugLog.d(TAG,
                    PrivoRix.Xor.xorToString(new byte[]{}, "")
                    + featureSupported.getResponseCode());
        }
        return featureSupported.getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Both queries run one after another inside the service request. When the extra feature is
     * supported and its query is OK, those purchases are appended to the first result's list;
     * otherwise the first result is replayed alone. The first result's own code is checked only
     * later, in onQueryPurchasesFinished.
     */
    public void queryPurchases() {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // startTime is shared, so the second log's duration covers both queries.
                long startTime = System.currentTimeMillis();
                Purchase.PurchasesResult result = billingClient.queryPurchases(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                DebugLog.v(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                        PrivoRix.Xor.xorToString(new byte[]{}, "") + (System.currentTimeMillis() - startTime)
                        + PrivoRix.Xor.xorToString(new byte[]{},
                        ""));
                if (isExtraFeatureSupported()) {
                    // merge the second query into the first result
                    Purchase.PurchasesResult extraResult = billingClient.queryPurchases(PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    DebugLog.v(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                            PrivoRix.Xor.xorToString(new byte[]{}, "") + (System.currentTimeMillis() - startTime)
                            + PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    DebugLog.v(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                            PrivoRix.Xor.xorToString(new byte[]{}, "") + extraResult.getResponseCode()
                            + PrivoRix.Xor.xorToString(new byte[]{}, "") + extraResult.getPurchasesList().size());
                    if (extraResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Appends into the first result's list, so the merged purchases travel in
                        // that one result.
                        result.getPurchasesList().addAll(extraResult.getPurchasesList());
                    } else {
                        DebugLog.e(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                                PrivoRix.Xor.xorToString(new byte[]{}, ""));
                    }
                } else if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    DebugLog.v(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                            PrivoRix.Xor.xorToString(new byte[]{}, ""));
                } else {
                    DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                            PrivoRix.Xor.xorToString(new byte[]{}, "")
                            + result.getResponseCode());
                }
                onQueryPurchasesFinished(result);
            }
        });
    }

    /**
     * Skips entirely when skuType equals the extra feature's type and that feature is unsupported.
     * Each history record is rebuilt as a Purchase from its JSON and signature and replayed
     * through onQueryPurchasesFinished, so history goes through handlePurchase like live
     * purchases. Any exception is printed.
     */
    public void queryPurchaseHistory(String skuType) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                if (skuType.equals(PrivoRix.Xor.xorToString(new byte[]{}, "")) && !isExtraFeatureSupported()) {
                    return;
                }
                billingClient.queryPurchaseHistoryAsync(skuType,
                        new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> list) {
                        try {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                List<Purchase> purchases = new ArrayList<>();
                                for (PurchaseHistoryRecord record : list) {
                                    purchases.add(new Purchase(record.getOriginalJson(), record.getSignature()));
                                }
                                Purchase.PurchasesResult historyResult = new Purchase.PurchasesResult(result, purchases);
                                DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                                        PrivoRix.Xor.xorToString(new byte[]{}, "") + result
                                        + PrivoRix.Xor.xorToString(new byte[]{}, "") + historyResult.getPurchasesList());
                                onQueryPurchasesFinished(historyResult);
                            } else {
                                Log.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                                        String.format(PrivoRix.Xor.xorToString(new byte[]{}, ""), result.getResponseCode(),
                                        result.getDebugMessage()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Starts an asynchronous connect. executeOnSuccess runs only when setup returns OK, and a
     * failed setup leaves connected as it was.
     */
    public void startServiceConnection(Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                int responseCode = result.getResponseCode();
                DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                        PrivoRix.Xor.xorToString(new byte[]{}, "") + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    connected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
                // Stored after executeOnSuccess has run, so code inside executeOnSuccess still
                // sees the previous code through isSetupOk. On the first connection that code is
                // NO_RESPONSE_CODE, so launchPurchase called from there returns false.
                billingResponseCode = responseCode;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only connected is cleared. billingResponseCode keeps its last value, so
                // isSetupOk can stay true while disconnected.
                connected = false;
            }
        });
    }

    // runs the request now, or after reconnecting when the service is not connected
    private void executeServiceRequest(Runnable runnable) {
        // A request made while disconnected runs only if the reconnect succeeds; on failure it is
        // dropped without telling the caller. Each such call starts its own connect.
        if (connected) {
            runnable.run();
        } else {
            startServiceConnection(runnable);
        }
    }

    /**
     * Needs cached details for the sku; without them nothing is reported. The event name depends
     * on source, and the same name goes to Adjust and, by reflection, to a static method taking
     * Context and two Strings.
     */
    private void reportPurchase(Purchase purchase, String source) {
        if (purchase == null) {
            return;
        }
        SkuDetails details = getSkuDetails(purchase.getSku());
        if (details == null) {
            return;
        }
        String defaultEvent = PrivoRix.Xor.xorToString(new byte[]{}, "");
        String eventName = TextUtils.equals(source,
                PrivoRix.Xor.xorToString(new byte[]{},
                ""))
                ? PrivoRix.Xor.xorToString(new byte[]{}, "") : defaultEvent;
        // Prices come in micros: 990000 micros / 1E06 gives 0.99 in the currency named by
        // priceCurrencyCode.
        double priceMicros = details.getPriceAmountMicros();
        double price = priceMicros / 1E06;
        String priceCurrencyCode = details.getPriceCurrencyCode();
        String orderId = purchase.getOrderId();
        try {
            com.appsflyer.AdjustWrapper.trackEvent(eventName, price, priceCurrencyCode, orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The third argument joins the formatted price, the currency code and the raw micros
            // with fixed strings between them. If AppHolder.activity is null, the resulting
            // exception falls to the last catch and is only printed.
            Class.forName(PrivoRix.Xor.xorToString(new byte[]{}, ""))
                    .getMethod(PrivoRix.Xor.xorToString(new byte[]{}, ""), Context.class, String.class, String.class)
                    .invoke(null,
                    AppHolder.activity.getApplicationContext(),
                    eventName,
                    details.getPrice()
                    + PrivoRix.Xor.xorToString(new byte[]{},
                    "") + priceCurrencyCode
                    + PrivoRix.Xor.xorToString(new byte[]{},
                    "") + details.getPriceAmountMicros());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ResponseListener {
        void onResponse(int responseCode);
    }

    /**
     * Callbacks of the helper: the response code of every update, each finished purchase, consume
     * results from consumeAsync, and a successful first setup.
     */
    public interface Listener {
        void onPurchasesUpdatedResponse(int responseCode);

        void onPurchaseFinished(Purchase purchase);

        void onConsumeFinished(String purchaseToken, int responseCode);

        void onBillingClientSetupFinished();
    }
}
