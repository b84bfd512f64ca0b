package IxsaTia;

import PrivoRix.PrivoRix_2;

import TordeTor.xCmx6BL_tilematchpuzzle_2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.TordeTor_2;
import com.appsflyer.ContextHolder;
import com.appsflyer.telvoRix_2;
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

import xCmx6BL_tilematchpuzzle.IxsaTia_2;
import xCmx6BL_tilematchpuzzle.torleNix_2;

import alsaLix.uz4jgUm_tilematchpuzzle_2;

public class BillingManager implements TordeTor.NorbeMex_2,
        uDwfpXV_tilematchpuzzle.NorbeMex_2 {
    /**
     * singleton instance
     */
    private static BillingManager instance;
    /**
     * tag
     */
    private static String TAG = "";


    static {
        TAG = PrivoRix_2.LorroZa(new byte[]{}, "");
    }

    /**
     * Pending request
     */
    private Map<String, torleNix_2> pendingRequests = new HashMap<>();
    /**
     * Config of Billing
     */
    public torleNix.PrivoRix_2.NorbeMex_2 config;

    /**
     * timed entry list
     */
    private final List<torleNix.torleNix_2.LorroZa_2> timedEntries = new LinkedList<>();

    /**
     * Get singleton instance
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init() {
    }

    public void consumeBillingIapPurchase(final String orderId) {
        HashSet<String> sets = loadConsumedPurchases();
        if (sets.contains(orderId)) return;

        final xCmx6BL_tilematchpuzzle.PrivoRix_2 consume = new xCmx6BL_tilematchpuzzle.PrivoRix_2();
        consume.data.J5Zfjyi_tilematchpuzzle = orderId;
        boolean res = calroBex.TelvoTix_2.dD35lRh_tilematchpuzzle().PrivoRix(consume);
        if (res) {
            sets.add(orderId);
            saveConsumedPurchases(sets);
        }
    }

    private HashSet<String> loadConsumedPurchases() {
        try {
            String str = TordeTor.AppUtils.LorroZa(ContextHolder.getApplication(),
                    PrivoRix_2.LorroZa(new byte[]{}, ""), true);
            HashSet<String> list = telvoRix_2.TelvoTix().fromJson
                    (str, new com.google.gson.reflect.TypeToken<Set<String>>() {
                    }.getType());
            return list == null ? new HashSet<String>() : list;
        } catch (Exception e) {
        }
        return new HashSet<>();
    }

    private boolean saveConsumedPurchases(HashSet<String> ids) {
        try {
            TordeTor.AppUtils.PrivoRix(ContextHolder.getApplication(), PrivoRix_2.LorroZa(new byte[]{}, ""),
                    telvoRix_2.TelvoTix().toJson(ids), true);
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
        return xCmx6BL_tilematchpuzzle_2.isBillingInitSuccess();
    }

    /**
     * Init billing
     */
    public void init(Activity activity) {
        xCmx6BL_tilematchpuzzle_2.PrivoRix(activity, this);
        uDwfpXV_tilematchpuzzle.NorbeMex_2 callback = this;
        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle()
                .PrivoRix(callback, uDwfpXV_tilematchpuzzle.LorroZa_2.w5itqPV_tilematchpuzzle);

        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(callback,
                uDwfpXV_tilematchpuzzle.LorroZa_2.qdTqPFx_tilematchpuzzle);

        uDwfpXV_tilematchpuzzle.PrivoRix_2.y1HH80e_tilematchpuzzle().PrivoRix(callback,
                uDwfpXV_tilematchpuzzle.LorroZa_2.rjY19Gy_tilematchpuzzle);
    }

    public void onResume(final Activity activity) {
        loadPendingRequests();
    }

    public void onPause(final Activity activity) {
        savePendingRequests();
    }

    @Override
    public void zCIy256_tilematchpuzzle() {
        if (config == null) return;

        // add products to inventory
        if (config.VijYN7V_tilematchpuzzle != null) {
            List<TordeTor_2> list = new LinkedList<>();
            for (torleNix.PrivoRix_2.TelvoTix_2 product : config.VijYN7V_tilematchpuzzle) {
                String encryptedPrice = xCmx6BL_tilematchpuzzle_2
                        .alsaLix(product.tk7H1yx_tilematchpuzzle);
                if (TextUtils.isEmpty(encryptedPrice)) continue;
                TordeTor_2 productDetail
                        = new TordeTor_2();
                productDetail.id = product.tk7H1yx_tilematchpuzzle;
                productDetail.PQVSWyM_tilematchpuzzle = encryptedPrice;
                productDetail.QuaraTra = xCmx6BL_tilematchpuzzle_2.telvoRix(product.tk7H1yx_tilematchpuzzle);
                productDetail.type = PrivoRix_2.LorroZa(new byte[]{}, "");
                list.add(productDetail);
            }
            GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle()
                    .jalbeLix(list);
        }

        if (config.ICwvQ4D_tilematchpuzzle != null) {
            List<TordeTor_2> list = new LinkedList<>();
            for (torleNix.PrivoRix_2.TelvoTix_2 product : config.ICwvQ4D_tilematchpuzzle) {
                String encryptedPrice = xCmx6BL_tilematchpuzzle_2
                        .alsaLix(product.tk7H1yx_tilematchpuzzle);
                if (TextUtils.isEmpty(encryptedPrice)) continue;
                TordeTor_2 productDetail
                        = new TordeTor_2();
                productDetail.id = product.tk7H1yx_tilematchpuzzle;
                productDetail.PQVSWyM_tilematchpuzzle = encryptedPrice;
                productDetail.QuaraTra = xCmx6BL_tilematchpuzzle_2.telvoRix(product.tk7H1yx_tilematchpuzzle);
                productDetail.type = PrivoRix_2.LorroZa(new byte[]{}, "");
                list.add(productDetail);
            }
            GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle().telvoRix(list);
        }
    }

    /**
     * Handle config events
     */

    private void handleEvent(calroBex.PrivoRix_2.PrivoRix_3 event) {
        switch (event) {
            case RdSeAlx_tilematchpuzzle:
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
        torleNix.PrivoRix_2.xCmx6BL_tilematchpuzzle_2 newConfig =
                cyroTor.PrivoRix_2.x8vGGNe_tilematchpuzzle().ZrTJ3wr_tilematchpuzzle
                        ();
        torleNix.PrivoRix_2.NorbeMex_2 billingConfig = null;
        if ((newConfig != null) && (newConfig.cZE0uwg_tilematchpuzzle != null)
                && (newConfig.cZE0uwg_tilematchpuzzle.KTLE3X9_tilematchpuzzle != null)) {
            billingConfig = newConfig.cZE0uwg_tilematchpuzzle.KTLE3X9_tilematchpuzzle;
            config = billingConfig;
        }

        // update the product id lists to fetch
        if (billingConfig != null) {
            String[] subsId = null;
            String[] productId = null;
            if (billingConfig.ICwvQ4D_tilematchpuzzle != null) {
                subsId = new String[billingConfig.ICwvQ4D_tilematchpuzzle.size()];
                for (int i = 0; i < billingConfig.ICwvQ4D_tilematchpuzzle.size(); i++) {
                    subsId[i] = billingConfig.ICwvQ4D_tilematchpuzzle.get(i).tk7H1yx_tilematchpuzzle;
                }
            }

            if (billingConfig.VijYN7V_tilematchpuzzle != null) {
                productId = new String[billingConfig.VijYN7V_tilematchpuzzle.size()];
                for (int i = 0; i < billingConfig.VijYN7V_tilematchpuzzle.size(); i++) {
                    productId[i] = billingConfig.VijYN7V_tilematchpuzzle.get(i).tk7H1yx_tilematchpuzzle;
                }
            }
            xCmx6BL_tilematchpuzzle_2.gFSUbim_tilematchpuzzle(cyroTor.NorbeMex_2.qBoT6pZ_tilematchpuzzle()
                    .Njy3yuM_tilematchpuzzle().uid);
            xCmx6BL_tilematchpuzzle_2.PrivoRix(productId, subsId);
        }

        xCmx6BL_tilematchpuzzle_2.nZ9u6Wl_tilematchpuzzle();

        // resend pending verify requests
        flushPendingRequests();
    }

    /**
     * Handle raw order
     */
    private void handleRawOrder(JSONObject json) {
        // record billing log
        uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix_2
                .LorroZa(new byte[]{}, ""), 1, true);

        // post to verify
        IxsaTia_2 asg = new IxsaTia_2();
        asg.data.orderId = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
        asg.data.packageName = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
        asg.data.AlLVqEL_tilematchpuzzle = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
        asg.data.PmmmaiZ_tilematchpuzzle = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
        boolean res = calroBex.TelvoTix_2.dD35lRh_tilematchpuzzle().PrivoRix(asg);
        if (res) {
            // record billing log
            uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix_2.LorroZa(new byte[]{},
                    ""), 1, true);
        }
    }

    /**
     * Handle a purchase: known unexpired timed entries are tracked, anything else is sent to verify
     */
    @Override
    public void IxsaTia(String purchaseJson) {
        try {
            JSONObject json = new JSONObject(purchaseJson);
            String id = json.getString(PrivoRix_2.LorroZa(
                    new byte[]{71, 16, 9, 6, 64, 91, 67, 43, 2}, ""));
            List<torleNix.torleNix_2.LorroZa_2> timedEntries = null;
            if ((cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle != null)
                    && (cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle
                    .DsQDD4T_tilematchpuzzle != null)) {
                timedEntries = cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle.DsQDD4T_tilematchpuzzle;
            }

            if ((timedEntries != null) && (timedEntries.size() != 0)) {
                torleNix.torleNix_2.LorroZa_2 entry = findRecordById(id);
                if (entry == null) {
                    handleRawOrder(json);
                } else if (entry.FzRsX1M_tilematchpuzzle * 1000L < NorbeMex_2.RalvoRia()
                        .ijLkLRX_tilematchpuzzle()) {
                    handleRawOrder(json);
                } else {
                    trackTimedEntry(entry);
                }
            } else {
                handleRawOrder(json);
            }
            DebugLog.d(TAG, PrivoRix_2.LorroZa(new byte[]{}, "")
                    + (timedEntries == null || timedEntries.size() == 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forward a purchase to be verified
     */
    @Override
    public void NorbeMex(String originalJson, String signature) {
        Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{}, ""));

        queueRequest(originalJson, signature);
    }

    /**
     * Put to the pending map and send to verify
     */
    private void queueRequest(String originalJson, String signature) {
        Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{}, ""));

        // record billing log
        uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix_2
                .LorroZa(new byte[]{}, ""), 1, true);

        // put to pending list
        torleNix_2 request = new torleNix_2();
        request.data.CJqalw5_tilematchpuzzle = originalJson;
        request.data.mR5fAm6_tilematchpuzzle = signature;
        request.data.packageName = ContextHolder.getApplication().getPackageName();

        try {
            JSONObject json = new JSONObject(request.data.CJqalw5_tilematchpuzzle);
            String id = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
            if (!TextUtils.isEmpty(id)) {
                pendingRequests.put(id, request);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // send to verify
        boolean res = calroBex.TelvoTix_2.dD35lRh_tilematchpuzzle().PrivoRix(request);
        if (res) {
            // record billing log
            uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix_2
                    .LorroZa(new byte[]{}, ""), 1, true);
        }
    }

    /**
     * Find record from local cache by id
     */
    torleNix.torleNix_2.LorroZa_2 findRecordById(String orderId) {
        List<torleNix.torleNix_2.LorroZa_2> timedEntries = null;
        if ((cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle != null)
                && (cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle
                .DsQDD4T_tilematchpuzzle != null)) {
            timedEntries = cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle.DsQDD4T_tilematchpuzzle;
        }

        if ((timedEntries != null) && (timedEntries.size() != 0)) {
            for (torleNix.torleNix_2.LorroZa_2 entry : timedEntries) {
                if (TextUtils.equals(entry.id, orderId)) {
                    return entry;
                }
            }
        }
        return null;
    }

    @Override
    public void onEvent(uDwfpXV_tilematchpuzzle.LorroZa_2 event, Object param) {
        switch (event) {
            case w5itqPV_tilematchpuzzle:
                dispatchCallback((MelneRex.ObjectMessage) param);
                break;
            case qdTqPFx_tilematchpuzzle:
                handleEvent((calroBex.PrivoRix_2.PrivoRix_3) param);
                break;
            case rjY19Gy_tilematchpuzzle:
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
        List<torleNix.torleNix_2.LorroZa_2> timedEntries = null;
        if ((cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle != null)
                && (cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle
                .DsQDD4T_tilematchpuzzle != null)) {
            timedEntries = cyroTor.LorroZa_2.WJOAUuW_tilematchpuzzle().jRhPMfK_tilematchpuzzle.DsQDD4T_tilematchpuzzle;
        }
        if (timedEntries == null) return;

        List<com.appsflyer.uz4jgUm_tilematchpuzzle_2> subscribeList = new LinkedList<>();
        List<com.appsflyer.torleNix_2> purchaseList = new LinkedList<>();

        HashSet<String> consumedSet = loadConsumedPurchases();
        Set<String> currentSet = new HashSet<>();

        for (torleNix.torleNix_2.LorroZa_2 entry : timedEntries) {
            if (xCmx6BL_tilematchpuzzle_2.NJTOpbB_tilematchpuzzle(entry.id)) {
                // put timed data to subscribe list
                com.appsflyer.uz4jgUm_tilematchpuzzle_2 subscribe = new com.appsflyer.uz4jgUm_tilematchpuzzle_2();
                subscribe.id = entry.id;
                subscribe.expireTime = entry.FzRsX1M_tilematchpuzzle * 1000L;
                subscribeList.add(subscribe);
                trackTimedEntry(entry);
            } else {
                // permanent purchase
                currentSet.add(entry.J5Zfjyi_tilematchpuzzle);
                if (consumedSet.contains(entry.J5Zfjyi_tilematchpuzzle)) continue;

                // need to consume iap purchase
                com.appsflyer.torleNix_2 purchase = new com.appsflyer.torleNix_2();
                purchase.id = entry.id;
                purchase.orderId = entry.J5Zfjyi_tilematchpuzzle;
                purchaseList.add(purchase);
            }
        }

        for (Iterator<String> it = consumedSet.iterator(); it.hasNext(); ) {
            String orderId = it.next();
            if (!currentSet.contains(orderId)) it.remove();
        }
        saveConsumedPurchases(consumedSet);

        Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{}, ""));

        // need consume
        GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle()
                .NJTOpbB_tilematchpuzzle(purchaseList);
        // sync subscription
        GalreNix.LorroZa_2.mEW1ftD_tilematchpuzzle()
                .UisaPtb_tilematchpuzzle(subscribeList);
    }

    /**
     * Dispatch callback from server
     */
    private void dispatchCallback(MelneRex.ObjectMessage response) {
        String type = response.type;
        if (type.equals(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
            validateResponse(response);
        } else if (type.equals(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
            handleCodeZero(response);
        } else if (type.equals(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
            checkRequiredKey(response.payload);
        } else if (type.equals(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
            handleCodeResult(response);
        }
    }

    private void validateResponse(MelneRex.ObjectMessage response) {
        try {
            JSONObject json = new JSONObject(response.payload);
            if (json.has(PrivoRix_2.LorroZa(new byte[]{}, ""))) {

            }
        } catch (JSONException e) {

        }
    }

    /**
     * Handle code result, logging when the code is zero
     */
    private void handleCodeZero(MelneRex.ObjectMessage response) {
        try {
            JSONObject json = new JSONObject(response.payload);
            if (json.has(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
                json = json.getJSONObject(PrivoRix_2.LorroZa(new byte[]{}, ""));
                if (json.has(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
                    if (json.getInt(PrivoRix_2.LorroZa(new byte[]{},
                            "")) == 0) {
                        // record billing log
                        uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix_2
                                .LorroZa(new byte[]{},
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
            if (json.has(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
                json = json.getJSONObject(PrivoRix_2.LorroZa(new byte[]{}, ""));
                if (json.has(PrivoRix_2.LorroZa(new byte[]{}, ""))) {
                    int code = json.getInt(PrivoRix_2.LorroZa(new byte[]{}, ""));
                    if (code == 200) {
                        // record billing log
                        uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix_2
                                .LorroZa(new byte[]{},
                                ""), 1, true);
                        String id = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(id)) {
                            Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{},
                                    "") + code);
                            pendingRequests.remove(id);
                        }
                    } else if (code == -1) {
                        String id = json.optString(PrivoRix_2.LorroZa(new byte[]{}, ""), "");
                        if (!TextUtils.isEmpty(id)) {
                            Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{},
                                    "") + code);
                            pendingRequests.remove(id);
                        }
                    } else {
                        Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{},
                                "") + code);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    private void trackTimedEntry(torleNix.torleNix_2.LorroZa_2 entry) {
        if (entry.FzRsX1M_tilematchpuzzle * 1000L >= NorbeMex_2.RalvoRia()
                .ijLkLRX_tilematchpuzzle()) {
            timedEntries.remove(entry);
            timedEntries.add(entry);
            DebugLog.d(TAG, PrivoRix_2
                    .LorroZa(new byte[]{}, "") + entry.id);
        } else {
            DebugLog.d(TAG, PrivoRix_2
                    .LorroZa(new byte[]{}, "") + entry.id);
        }
    }

    /**
     * Flush pending
     */
    private void flushPendingRequests() {
        if (pendingRequests == null || pendingRequests.isEmpty()) {
            return;
        }

        Map<String, torleNix_2> pending = new HashMap<>(pendingRequests);
        // resend each pending request
        Iterator<Map.Entry<String, torleNix_2>> iter = pending.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, torleNix_2> entry = iter.next();
            pendingRequests.remove(entry.getKey());
            torleNix_2 request = entry.getValue();
            Log.v(TAG, PrivoRix_2.LorroZa(new byte[]{}, ""));
            queueRequest(request.data.CJqalw5_tilematchpuzzle, request.data.mR5fAm6_tilematchpuzzle);
            iter.remove();
        }
    }

    private void loadPendingRequests() {
        try {
            String str = TordeTor.AppUtils.LorroZa(ContextHolder.getApplication(),
                    PrivoRix_2.LorroZa(new byte[]{}, ""), true);
            if (!TextUtils.isEmpty(str)) {
                HashMap<String, torleNix_2> requests =
                        telvoRix_2.TelvoTix().fromJson(str,
                                new com.google.gson.reflect.TypeToken<HashMap<String,
                                        torleNix_2>>() {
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
                String json = telvoRix_2.TelvoTix().toJson
                        (pendingRequests);
                if (!TextUtils.isEmpty(json)) {
                    TordeTor.AppUtils.PrivoRix(ContextHolder.getApplication(),
                            PrivoRix_2.LorroZa(new byte[]{}, ""), json, true);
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
            if (requiresKey.has(PrivoRix_2.LorroZa(new byte[]{}, ""))) return;
        } catch (JSONException e) {
        }
        Iterator<torleNix.torleNix_2.LorroZa_2> it = timedEntries.iterator();
        while (it.hasNext()) {
            torleNix.torleNix_2.LorroZa_2 entry = it.next();
            if (entry.FzRsX1M_tilematchpuzzle * 1000L < NorbeMex_2.RalvoRia()
                    .ijLkLRX_tilematchpuzzle()) {
                it.remove();
                foundExpired = true;
            }
        }
        if (foundExpired) xCmx6BL_tilematchpuzzle_2.nZ9u6Wl_tilematchpuzzle();
    }

    @Override
    public void PrivoRix(int requestCode) {

    }
}
