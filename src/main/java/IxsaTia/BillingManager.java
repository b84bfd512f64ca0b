/*
 * Routes purchase events from BillingBridge either into a local list of unexpired timed cart items
 * or to the server as raw-order or verify requests. Verify requests wait in a map keyed by an id
 * from the purchase JSON until a server reply with code 200 or -1 removes them. The map is saved
 * to storage on pause, merged back on resume, and resent whenever the login config is applied. Bus
 * events drive config application, server-reply dispatch and syncing of consumed purchases, whose
 * order ids persist as a JSON set. init(Activity) must run first so that the bridge and bus
 * callbacks reach this object.
 */
package IxsaTia;

import PrivoRix.Xor;

import TordeTor.BillingBridge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.ProductItem;
import com.appsflyer.ContextHolder;
import com.appsflyer.GsonHolder;
import TordeTor.DebugLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import xCmx6BL_tilematchpuzzle.RawOrderRequest;
import xCmx6BL_tilematchpuzzle.VerifyRequest;

import alsaLix.AnalyticsManager;

/**
 * Acts both as the purchase listener passed to BillingBridge.init and as the bus listener for
 * three events, so every callback below runs on the single shared instance.
 */
public class BillingManager implements TordeTor.PurchaseListener,
        uDwfpXV_tilematchpuzzle.BusListener {
    /**
     * singleton instance
     */
    private static BillingManager instance;
    /**
     * tag
     */
    private static String TAG = "";


    static {
        TAG = Xor.xorToString(new byte[]{}, "");
    }

    /**
     * Pending request
     */
    private Map<String, VerifyRequest> pendingRequests = new HashMap<>();
    /**
     * Config of Billing
     */
    public torleNix.Lookup.Tags config;

    /**
     * timed entry list
     */
    private final List<torleNix.Cart.CartItem> timedEntries = new LinkedList<>();

    /**
     * Get singleton instance
     */
    public static BillingManager getInstance() {
        // Created on first call. Every later call returns the same object, so all state here is
        // shared across the process.
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init() {
    }

    public void consumeBillingIapPurchase(final String orderId) {
        // Ids already in the persisted set are skipped, so each order is consumed at most once
        // across runs.
        HashSet<String> sets = loadConsumedPurchases();
        if (sets.contains(orderId)) return;

        final xCmx6BL_tilematchpuzzle.ConsumeRequest consume = new xCmx6BL_tilematchpuzzle.ConsumeRequest();
        consume.data.orderId = orderId;
        boolean res = calroBex.ServerConnection.getInstance().send(consume);
        // The id is recorded only after a successful send, so a failed send is tried again on the
        // next call. For example, if "A" is absent and send returns true, the set {"A"} is saved
        // and a second call for "A" returns at once.
        if (res) {
            sets.add(orderId);
            saveConsumedPurchases(sets);
        }
    }

    /**
     * Reads the stored JSON and parses it with Gson into a set. Any exception, or a null parse
     * result, yields a fresh empty set, so callers can always add to and save what they get.
     */
    private HashSet<String> loadConsumedPurchases() {
        try {
            String str = TordeTor.AppUtils.getString(ContextHolder.getApplication(),
                    Xor.xorToString(new byte[]{}, ""), true);
            HashSet<String> list = GsonHolder.getGson().fromJson
                    (str, new com.google.gson.reflect.TypeToken<Set<String>>() {
                    }.getType());
            return list == null ? new HashSet<String>() : list;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    /**
     * Writes the set as Gson JSON under the same key that loadConsumedPurchases reads. It returns
     * false on any exception, and the callers here ignore the result.
     */
    private boolean saveConsumedPurchases(HashSet<String> ids) {
        try {
            TordeTor.AppUtils.putString(ContextHolder.getApplication(), Xor.xorToString(new byte[]{}, ""),
                    GsonHolder.getGson().toJson(ids), true);
            return true;
        } catch (
                Exception e) {
            return false;
        }
    }

    /**
     * Check if billing init success
     *
     * @return bool
     */
    public boolean isBillingInitSuccess() {
        return BillingBridge.isBillingInitSuccess();
    }

    /**
     * Init billing
     */
    public void init(Activity activity) {
        // Registers with the bridge before the bus so that its callbacks (onInitComplete,
        // onPurchase, onPurchaseJson) reach this instance. The three bus events are routed in
        // onEvent.
        BillingBridge.init(activity, this);
        uDwfpXV_tilematchpuzzle.BusListener callback = this;
        uDwfpXV_tilematchpuzzle.EventBus.getInstance()
                .register(callback, uDwfpXV_tilematchpuzzle.BusEvent.SERVER_MESSAGE);

        uDwfpXV_tilematchpuzzle.EventBus.getInstance().register(callback,
                uDwfpXV_tilematchpuzzle.BusEvent.CONFIG_EVENT);

        uDwfpXV_tilematchpuzzle.EventBus.getInstance().register(callback,
                uDwfpXV_tilematchpuzzle.BusEvent.SYNC_CONSUMED_PURCHASES);
    }

    public void onResume(final Activity activity) {
        // Merges the stored requests into the map. Stored entries replace in-memory ones that have
        // the same id.
        loadPendingRequests();
    }

    public void onPause(final Activity activity) {
        // Persists the map and then empties it, so requests travel through storage between pause
        // and resume.
        savePendingRequests();
    }

    @Override
    public void onInitComplete() {
        // Returns with nothing tracked until applyConfig has stored a config.
        if (config == null) return;

        // add products to inventory
        if (config.includes != null) {
            // Only products that the bridge has a price for are reported. For example, with
            // includes [a, b] where only a is priced, the list holds one item for a.
            List<ProductItem> list = new LinkedList<>();
            for (torleNix.Lookup.Tag product : config.includes) {
                String price = BillingBridge
                        .getPrice(product.name);
                if (TextUtils.isEmpty(price)) continue;
                ProductItem productDetail
                        = new ProductItem();
                productDetail.id = product.name;
                productDetail.price = price;
                productDetail.currency = BillingBridge.getCurrencyCode(product.name);
                productDetail.type = Xor.xorToString(new byte[]{}, "");
                list.add(productDetail);
            }
            GalreNix.PendingCallbackRouter.getInstance()
                    .trackInAppEvents(list);
        }

        // Built the same way as the included list but passed to trackLaunchEvents. applyConfig
        // passes these same names to setSkus as subscription ids.
        if (config.excludes != null) {
            List<ProductItem> list = new LinkedList<>();
            for (torleNix.Lookup.Tag product : config.excludes) {
                String price = BillingBridge
                        .getPrice(product.name);
                if (TextUtils.isEmpty(price)) continue;
                ProductItem productDetail
                        = new ProductItem();
                productDetail.id = product.name;
                productDetail.price = price;
                productDetail.currency = BillingBridge.getCurrencyCode(product.name);
                productDetail.type = Xor.xorToString(new byte[]{}, "");
                list.add(productDetail);
            }
            GalreNix.PendingCallbackRouter.getInstance().trackLaunchEvents(list);
        }
    }

    /**
     * Handle config events
     */

    private void handleEvent(calroBex.LoginManager.ConfigEvent event) {
        switch (event) {
            // Only LOGIN_CONFIG applies the config; every other value is ignored.
            case LOGIN_CONFIG:
                applyConfig();
                break;
            default:
                break;
        }
    }

    /**
     * Update local cache of config
     */
    private void applyConfig() {
        // get the new billing config
        torleNix.Lookup.Holder newConfig =
                cyroTor.RemoteConfigHolder.getInstance().getConfig
                        ();
        // Stays null unless the holder, its config and its tags are all non-null. In that case the
        // config field keeps its old value and the SKU update is skipped, but the refresh and
        // flush below still run.
        torleNix.Lookup.Tags billingConfig = null;
        if ((newConfig != null) && (newConfig.config != null)
                && (newConfig.config.tags != null)) {
            billingConfig = newConfig.config.tags;
            config = billingConfig;
        }

        // update the product id lists to fetch
        if (billingConfig != null) {
            // A null product list leaves its array null when it is passed to setSkus. For example,
            // includes [p1, p2] with excludes null gives productId {p1, p2} and subsId null.
            String[] subsId = null;
            String[] productId = null;
            if (billingConfig.excludes != null) {
                subsId = new String[billingConfig.excludes.size()];
                for (int i = 0; i < billingConfig.excludes.size(); i++) {
                    subsId[i] = billingConfig.excludes.get(i).name;
                }
            }

            if (billingConfig.includes != null) {
                productId = new String[billingConfig.includes.size()];
                for (int i = 0; i < billingConfig.includes.size(); i++) {
                    productId[i] = billingConfig.includes.get(i).name;
                }
            }
            // The payload is set from the session uid before the SKU lists are handed over.
            BillingBridge.setPayload(cyroTor.SessionHolder.getInstance()
                    .getInfo().uid);
            BillingBridge.setSkus(productId, subsId);
        }

        // Runs whether or not a config was found, and the flush below then resends every request
        // still waiting.
        BillingBridge.refreshPurchases();

        // resend pending verify requests
        flushPendingRequests();
    }

    /**
     * Handle raw order
     */
    private void handleRawOrder(JSONObject json) {
        // record billing log
        AnalyticsManager.logValue(Xor
                .xorToString(new byte[]{}, ""), 1, true);

        // post to verify
        RawOrderRequest request = new RawOrderRequest();
        // optString returns the fallback when a key is missing, so a sparse purchase JSON still
        // produces a request instead of throwing.
        request.data.orderId = json.optString(Xor.xorToString(new byte[]{}, ""), "");
        request.data.packageName = json.optString(Xor.xorToString(new byte[]{}, ""), "");
        request.data.AlLVqEL_tilematchpuzzle = json.optString(Xor.xorToString(new byte[]{}, ""), "");
        request.data.PmmmaiZ_tilematchpuzzle = json.optString(Xor.xorToString(new byte[]{}, ""), "");
        // Raw orders are not put in pendingRequests, so a failed send here is never retried. The
        // second analytics log marks only successful sends.
        boolean res = calroBex.ServerConnection.getInstance().send(request);
        if (res) {
            // record billing log
            AnalyticsManager.logValue(Xor.xorToString(new byte[]{},
                    ""), 1, true);
        }
    }

    /**
     * Handle a purchase: known unexpired timed entries are tracked, anything else is sent to verify
     */
    @Override
    public void onPurchaseJson(String purchaseJson) {
        try {
            JSONObject json = new JSONObject(purchaseJson);
            // getString throws when the key is missing; the catch below then swallows it and
            // nothing is sent.
            String id = json.getString(Xor.xorToString(
                    new byte[]{71, 16, 9, 6, 64, 91, 67, 43, 2}, ""));
            List<torleNix.Cart.CartItem> timedEntries = null;
            if ((cyroTor.AttributionManager.getInstance().attribution != null)
                    && (cyroTor.AttributionManager.getInstance().attribution
                    .items != null)) {
                timedEntries = cyroTor.AttributionManager.getInstance().attribution.items;
            }

            // Decision order: with no attribution items, or no item matching the id, or a matching
            // item that has expired, the purchase goes out as a raw order; otherwise it is tracked
            // locally. Multiplying by 1000L turns seconds into milliseconds in long arithmetic.
            // For example, expiry 1,700,000,000 s becomes 1,700,000,000,000 ms, so a server time
            // one millisecond later counts as expired.
            if ((timedEntries != null) && (timedEntries.size() != 0)) {
                torleNix.Cart.CartItem entry = findRecordById(id);
                if (entry == null) {
                    handleRawOrder(json);
                } else if (entry.expirySeconds * 1000L < ServerTime.getInstance()
                        .getServerTimeMs()) {
                    handleRawOrder(json);
                } else {
                    trackTimedEntry(entry);
                }
            } else {
                handleRawOrder(json);
            }
            // The debug line ends with whether the attribution list was missing or empty.
            DebugLog.d(TAG, Xor.xorToString(new byte[]{}, "")
                    + (timedEntries == null || timedEntries.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forward a purchase to be verified
     */
    @Override
    public void onPurchase(String originalJson, String signature) {
        Log.v(TAG, Xor.xorToString(new byte[]{}, ""));

        // Every signed purchase goes through the same queue-and-send path as the requests resent
        // by flushPendingRequests.
        queueRequest(originalJson, signature);
    }

    /**
     * Put to the pending map and send to verify
     */
    private void queueRequest(String originalJson, String signature) {
        Log.v(TAG, Xor.xorToString(new byte[]{}, ""));

        // record billing log
        AnalyticsManager.logValue(Xor
                .xorToString(new byte[]{}, ""), 1, true);

        // put to pending list
        VerifyRequest request = new VerifyRequest();
        request.data.originalJson = originalJson;
        request.data.signature = signature;
        // The package name always comes from the running application, not from the purchase JSON.
        request.data.packageName = ContextHolder.getApplication().getPackageName();

        // The request is stored before sending, so it stays available for flush or persistence if
        // the send fails. A second request with the same id replaces the first. If the JSON cannot
        // be parsed, the request is not stored but is still sent.
        try {
            JSONObject json = new JSONObject(request.data.originalJson);
            String id = json.optString(Xor.xorToString(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(id)) {
                pendingRequests.put(id, request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // send to verify
        boolean res = calroBex.ServerConnection.getInstance().send(request);
        if (res) {
            // record billing log
            AnalyticsManager.logValue(Xor
                    .xorToString(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Find record from local cache by id
     */
    torleNix.Cart.CartItem findRecordById(String orderId) {
        // Scans the attribution items linearly and returns the first whose id equals orderId.
        // TextUtils.equals accepts null on either side. It returns null when the list is absent,
        // empty or has no match.
        List<torleNix.Cart.CartItem> timedEntries = null;
        if ((cyroTor.AttributionManager.getInstance().attribution != null)
                && (cyroTor.AttributionManager.getInstance().attribution
                .items != null)) {
            timedEntries = cyroTor.AttributionManager.getInstance().attribution.items;
        }

        if ((timedEntries != null) && (timedEntries.size() != 0)) {
            for (torleNix.Cart.CartItem entry : timedEntries) {
                if (TextUtils.equals(entry.id, orderId)) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public void onEvent(uDwfpXV_tilematchpuzzle.BusEvent event, Object param) {
        // The type of param depends on the event: an ObjectMessage for server messages and a
        // ConfigEvent for config events. It is ignored for the sync event.
        switch (event) {
            case SERVER_MESSAGE:
                dispatchCallback((MelneRex.ObjectMessage) param);
                break;
            case CONFIG_EVENT:
                handleEvent((calroBex.LoginManager.ConfigEvent) param);
                break;
            case SYNC_CONSUMED_PURCHASES:
                syncConsumedPurchases();
                break;
            default:
                break;
        }
    }

    /**
     * Sync iap consume purchase from local cache
     */
    private void syncConsumedPurchases() {
        List<torleNix.Cart.CartItem> timedEntries = null;
        if ((cyroTor.AttributionManager.getInstance().attribution != null)
                && (cyroTor.AttributionManager.getInstance().attribution
                .items != null)) {
            timedEntries = cyroTor.AttributionManager.getInstance().attribution.items;
        }
        // Without attribution items nothing is tracked, and the stored consumed set is left
        // untouched.
        if (timedEntries == null) return;

        List<com.appsflyer.SubscriptionItem> subscribeList = new LinkedList<>();
        List<com.appsflyer.PurchaseItem> purchaseList = new LinkedList<>();

        HashSet<String> consumedSet = loadConsumedPurchases();
        Set<String> currentSet = new HashSet<>();

        for (torleNix.Cart.CartItem entry : timedEntries) {
            // Items the bridge reports as purchased become subscriptions with their expiry in
            // milliseconds and are also passed to trackTimedEntry. All other items are permanent
            // purchases keyed by entry.name, the same kind of order id that
            // consumeBillingIapPurchase stores.
            if (BillingBridge.isPurchased(entry.id)) {
                // put timed data to subscribe list
                com.appsflyer.SubscriptionItem subscribe = new com.appsflyer.SubscriptionItem();
                subscribe.id = entry.id;
                subscribe.expireTime = entry.expirySeconds * 1000L;
                subscribeList.add(subscribe);
                trackTimedEntry(entry);
            } else {
                // permanent purchase
                currentSet.add(entry.name);
                // Already consumed names are still added to currentSet first, so the pruning below
                // keeps them.
                if (consumedSet.contains(entry.name)) continue;

                // need to consume iap purchase
                com.appsflyer.PurchaseItem purchase = new com.appsflyer.PurchaseItem();
                purchase.id = entry.id;
                purchase.orderId = entry.name;
                purchaseList.add(purchase);
            }
        }

        // Drops consumed ids that no longer match a current permanent item. For example, consumed
        // {A, B} with current names {B, C} leaves {B}, and only C is reported for consumption.
        for (Iterator<String> it = consumedSet.iterator(); it.hasNext(); ) {
            String orderId = it.next();
            if (!currentSet.contains(orderId)) it.remove();
        }
        // Saved even when nothing changed, which rewrites the stored set on every sync.
        saveConsumedPurchases(consumedSet);

        Log.v(TAG, Xor.xorToString(new byte[]{}, ""));

        // need consume
        GalreNix.PendingCallbackRouter.getInstance()
                .trackPurchases(purchaseList);
        // sync subscription
        GalreNix.PendingCallbackRouter.getInstance()
                .trackAdRevenue(subscribeList);
    }

    /**
     * Dispatch callback from server
     */
    private void dispatchCallback(MelneRex.ObjectMessage response) {
        String type = response.type;
        // Routes by message type to one of four handlers; the first matching branch wins and
        // unmatched types are ignored.
        if (type.equals(Xor.xorToString(new byte[]{}, ""))) {
            validateResponse(response);
        } else if (type.equals(Xor.xorToString(new byte[]{}, ""))) {
            handleCodeZero(response);
        } else if (type.equals(Xor.xorToString(new byte[]{}, ""))) {
            checkRequiredKey(response.payload);
        } else if (type.equals(Xor.xorToString(new byte[]{}, ""))) {
            handleCodeResult(response);
        }
    }

    private void validateResponse(MelneRex.ObjectMessage response) {
        try {
            JSONObject json = new JSONObject(response.payload);
            if (json.has(Xor.xorToString(new byte[]{}, ""))) {

            }
        } catch (JSONException e) {

        }
    }

    /**
     * Handle code result, logging when the code is zero
     */
    private void handleCodeZero(MelneRex.ObjectMessage response) {
        // Parses the payload and descends into a nested object. Analytics are logged once only
        // when its integer field is 0. Malformed JSON, missing keys or a non-numeric field all end
        // silently in the catch.
        try {
            JSONObject json = new JSONObject(response.payload);
            if (json.has(Xor.xorToString(new byte[]{}, ""))) {
                json = json.getJSONObject(Xor.xorToString(new byte[]{}, ""));
                if (json.has(Xor.xorToString(new byte[]{}, ""))) {
                    if (json.getInt(Xor.xorToString(new byte[]{},
                            "")) == 0) {
                        // record billing log
                        AnalyticsManager.logValue(Xor
                                .xorToString(new byte[]{},
                                ""), 1, true);
                    }
                }
            }

        } catch (JSONException e) {
        }
    }

    /**
     * Handle code result
     */
    private void handleCodeResult(MelneRex.ObjectMessage response) {
        try {
            JSONObject json = new JSONObject(response.payload);
            if (json.has(Xor.xorToString(new byte[]{}, ""))) {
                json = json.getJSONObject(Xor.xorToString(new byte[]{}, ""));
                if (json.has(Xor.xorToString(new byte[]{}, ""))) {
                    int code = json.getInt(Xor.xorToString(new byte[]{}, ""));
                    // Code 200 logs analytics and removes the request by id, and code -1 removes
                    // it without logging. Any other code only logs, leaving the request pending to
                    // be persisted or resent. For example, with pending {X}, code 200 for X
                    // empties the map, while code 500 keeps X for the next applyConfig.
                    if (code == 200) {
                        // record billing log
                        AnalyticsManager.logValue(Xor
                                .xorToString(new byte[]{},
                                ""), 1, true);
                        String id = json.optString(Xor.xorToString(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(id)) {
                            Log.v(TAG, Xor.xorToString(new byte[]{},
                                    "") + code);
                            pendingRequests.remove(id);
                        }
                    } else if (code == -1) {
                        String id = json.optString(Xor.xorToString(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(id)) {
                            Log.v(TAG, Xor.xorToString(new byte[]{},
                                    "") + code);
                            pendingRequests.remove(id);
                        }
                    } else {
                        Log.v(TAG, Xor.xorToString(new byte[]{},
                                "") + code);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    private void trackTimedEntry(torleNix.Cart.CartItem entry) {
        // Only unexpired entries enter the list. Removing an equal entry first keeps the list to
        // one copy, placed at the end. Expired entries are only logged.
        if (entry.expirySeconds * 1000L >= ServerTime.getInstance()
                .getServerTimeMs()) {
            timedEntries.remove(entry);
            timedEntries.add(entry);
            DebugLog.d(TAG, Xor
                    .xorToString(new byte[]{}, "") + entry.id);
        } else {
            DebugLog.d(TAG, Xor
                    .xorToString(new byte[]{}, "") + entry.id);
        }
    }

    /**
     * Flush pending
     */
    private void flushPendingRequests() {
        if (pendingRequests == null || pendingRequests.isEmpty()) {
            return;
        }

        // The copy is needed because queueRequest writes back into pendingRequests, which would
        // break iteration over the live map. Each id is removed and then requeued, which puts it
        // back under the id parsed from its JSON and sends it again. For example, {X: reqX} is
        // briefly emptied, and then X is restored and resent.
        Map<String, VerifyRequest> pending = new HashMap<>(pendingRequests);
        // resend each pending request
        Iterator<Map.Entry<String, VerifyRequest>> iter = pending.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, VerifyRequest> entry = iter.next();
            pendingRequests.remove(entry.getKey());
            VerifyRequest request = entry.getValue();
            Log.v(TAG, Xor.xorToString(new byte[]{}, ""));
            queueRequest(request.data.originalJson, request.data.signature);
            // Removes the entry only from the copy; the live map already had its entry replaced by
            // queueRequest.
            iter.remove();
        }
    }

    private void loadPendingRequests() {
        try {
            String str = TordeTor.AppUtils.getString(ContextHolder.getApplication(),
                    Xor.xorToString(new byte[]{}, ""), true);
            // Nothing is merged when the stored value is blank or fails to parse; the in-memory
            // map is left as it was.
            if (!TextUtils.isEmpty(str)) {
                HashMap<String, VerifyRequest> requests =
                        GsonHolder.getGson().fromJson(str,
                                new com.google.gson.reflect.TypeToken<HashMap<String,
                                        VerifyRequest>>() {
                                }.getType());
                if (requests != null && !requests.isEmpty())
                    pendingRequests.putAll(requests);
            }
        } catch (Exception ignored) {
        }
    }

    private void savePendingRequests() {
        try {
            // save back
            if (pendingRequests != null) {
                String json = GsonHolder.getGson().toJson
                        (pendingRequests);
                // Gson writes an empty map as {}, so saving an empty map still overwrites older
                // stored requests before the clear.
                if (!TextUtils.isEmpty(json)) {
                    TordeTor.AppUtils.putString(ContextHolder.getApplication(),
                            Xor.xorToString(new byte[]{}, ""), json, true);
                    pendingRequests.clear();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void checkRequiredKey(String response) {
        boolean foundExpired = false;
        try {
            JSONObject requiresKey = new JSONObject(response);
            // A payload containing this key stops the prune. Malformed JSON falls through and the
            // prune still runs.
            if (requiresKey.has(Xor.xorToString(new byte[]{}, ""))) return;
        } catch (JSONException e) {
        }
        Iterator<torleNix.Cart.CartItem> it = timedEntries.iterator();
        // Removing through the iterator lets entries be dropped during the loop. For example,
        // entries expiring at 1000 ms and 5000 ms with server time 3000 ms lose the first, which
        // triggers a purchase refresh.
        while (it.hasNext()) {
            torleNix.Cart.CartItem entry = it.next();
            if (entry.expirySeconds * 1000L < ServerTime.getInstance()
                    .getServerTimeMs()) {
                it.remove();
                foundExpired = true;
            }
        }
        if (foundExpired) BillingBridge.refreshPurchases();
    }

    @Override
    public void onBillingError(int requestCode) {

    }
}
