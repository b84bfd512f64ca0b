/*
 * Wraps a BillingHelper in a lazily created singleton, records which product IDs were registered
 * as one-time or subscription items, and forwards billing events to AppHolder.listener. init must
 * run first, because it creates the helper that most methods use. querySkus then clears a ready
 * flag for each group it is given and starts one details query per group. Each successful response
 * sets a flag back, and onInitComplete fires when both flags are true. Finished purchases reach
 * onPurchaseFinished and are routed by which registered set contains their SKU.
 */
package TordeTor;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import alsaLix.AnalyticsManager;

/**
 * @Description: Android支付管理
 */
class BillingManager implements BillingHelper.Listener {

    /**
     * Both flags start true, so isBillingInitSuccess depends only on the helper until querySkus
     * clears the flag of a group it queries.
     */
    private boolean inAppReady = true;
    private boolean subsReady = true;
    /**
     * The sets accumulate across querySkus calls, and ArraySet keeps a repeated ID only once.
     */
    private Set<String> inAppSkus = new ArraySet<>();
    private Set<String> subSkus = new ArraySet<>();
    private BillingHelper billingHelper;
    private static String TAG = PrivoRix.Xor.xorToString(new byte[]{}, "");

    private BillingManager() {
    }

    public static BillingManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 支付流程当前是否可用
     *
     * @return 是否可用
     */
    public boolean isBillingInitSuccess() {
        // True only once init has created a helper whose setup succeeded and every details query
        // started by querySkus has answered OK; a failed query leaves its flag false.
        return billingHelper != null
                && billingHelper.isSetupOk()
                && inAppReady
                && subsReady;
    }

    /**
     * 获取商品金额描述
     *
     * @param sku 商品
     * @return 描述
     */
    public String getSkuPrice(String sku) {
        // Like getSkuCurrencyCode and isPurchased, this dereferences billingHelper with no null
        // check, so it needs init to have run and release not to have run.
        return billingHelper.getPrice(sku);
    }

    /**
     * 获取商品的货币单位
     *
     * @param sku 商品
     * @return 货币单位
     */
    public String getSkuCurrencyCode(String sku) {
        SkuDetails details = billingHelper.getSkuDetails(sku);
        return details == null ? "" : details.getPriceCurrencyCode();
    }

    /**
     * 商品是否被购买
     *
     * @param sku 商品
     * @return 是 ：购买过
     */
    public boolean isPurchased(String sku) {
        return billingHelper.isNonConsumable(sku);
    }

    /**
     * 发起购买
     *
     * @param sku 商品
     */
    public void launchPurchase(String sku) {
        if (billingHelper != null)
            billingHelper.launchPurchase(sku);
    }

    /**
     * 查询商品信息
     *
     * @param one     商品组1
     * @param another 商品组2
     */
    public void querySkus(String[] one, String[] another) {
        // Example: querySkus({"a"}, null) adds "a" to inAppSkus and clears only inAppReady; an OK
        // response sets it back, both flags are then true, and onInitComplete is called.
        if (one != null) {
            inAppSkus.addAll(Arrays.asList(one));
            inAppReady = false;
            querySkuDetails(PrivoRix.Xor.xorToString(new byte[]{}, ""), one);
        }
        if (another != null) {
            subSkus.addAll(Arrays.asList(another));
            subsReady = false;
            querySkuDetails(PrivoRix.Xor.xorToString(new byte[]{}, ""), another);
        }
    }

    /**
     * 获取商品信息
     *
     * @param skuType 商品类型
     * @param skuIds  商品ID数组
     */
    private void querySkuDetails(final String skuType, String[] skuIds) {
        // Skipped when there is no helper or its response code is not above NO_RESPONSE_CODE; the
        // group's flag then stays false.
        if (billingHelper != null && billingHelper.getBillingResponseCode() > BillingHelper.NO_RESPONSE_CODE) {
            List<String> skuList = new ArrayList<>(Arrays.asList(skuIds));

            billingHelper.querySkuDetailsAsync(skuType, skuList, new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    // On OK, inAppReady is checked before subsReady and the first false one is
                    // set, so each response marks one flag; a non-OK response only logs.
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        DebugLog.d(PrivoRix.Xor.xorToString(new byte[]{}, ""),
                                PrivoRix.Xor.xorToString(new byte[]{}, "") + skuType
                                + PrivoRix.Xor.xorToString(new byte[]{}, "") + billingResult.getResponseCode()
                                + PrivoRix.Xor.xorToString(new byte[]{}, "") + billingResult.getDebugMessage());
                    } else if (!inAppReady)
                        inAppReady = true;
                    else
                        subsReady = true;

                    // Checked after every response, so onInitComplete is called whenever both
                    // flags happen to be true at that moment.
                    if (inAppReady && subsReady)
                        AppHolder.listener.onInitComplete();
                }
            });
        }
    }

    /**
     * 消耗结果
     *
     * @param responseCode 消耗结果
     * @param purchaseToken 被消耗的购买
     */
    @Override
    public void onConsumeFinished(String purchaseToken, int responseCode) {
        Log.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + purchaseToken
                + PrivoRix.Xor.xorToString(new byte[]{}, "") + responseCode);
    }

    /**
     * 交易结果返回
     *
     * @param purchase 结果结构
     */
    @Override
    public void onPurchaseFinished(Purchase purchase) {
        DebugLog.d(TAG, PrivoRix.Xor.xorToString(new byte[]{}, "") + purchase.toString());
        if (purchase.getSku() == null)
            return;

        // The subscription branch needs the helper to call the purchase non-consumable and its SKU
        // to be in subSkus; a SKU in neither set gets no callback.
        if (billingHelper.isNonConsumable(purchase) && subSkus.contains(purchase.getSku())) {
            AnalyticsManager.logValue(PrivoRix.Xor.xorToString(new byte[]{}, ""), 1, true);
            String originalJson;
            try {
                // Adds the app's package name, under a key from xorToString, to a parsed copy of
                // the purchase JSON.
                JSONObject obj = new JSONObject(purchase.getOriginalJson());
                obj.put(PrivoRix.Xor.xorToString(new byte[]{}, ""), AppHolder.activity.getPackageName());
                originalJson = obj.toString();
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing or put fails, the listener still receives onPurchaseJson, with an
                // empty string.
                originalJson = "";
            }
            AppHolder.listener.onPurchaseJson(originalJson);
        } else if (inAppSkus.contains(purchase.getSku())) {
            AnalyticsManager.logValue(PrivoRix.Xor.xorToString(new byte[]{}, ""), 1, true);
            AppHolder.listener.onPurchase(purchase.getOriginalJson(), purchase.getSignature());
        }
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    /**
     * 将错误码转交给监听者
     *
     * @param responseCode 结果类型
     */
    @Override
    public void onPurchasesUpdatedResponse(int responseCode) {
        AppHolder.listener.onBillingError(responseCode);
    }

    /**
     * 查询消耗品和订阅信息
     */
    public void queryPurchases() {
        // Runs only when the helper's response code equals OK, a stricter test than the one
        // querySkuDetails uses.
        if (billingHelper == null || billingHelper.getBillingResponseCode() != BillingClient.BillingResponseCode.OK)
            return;
        billingHelper.queryPurchaseHistory(PrivoRix.Xor.xorToString(new byte[]{}, ""));
        billingHelper.queryPurchaseHistory(PrivoRix.Xor.xorToString(new byte[]{}, ""));
    }

    /**
     * 初始化支付流
     *
     * @param activity 主activity
     */
    public void init(Activity activity) {
        billingHelper = new BillingHelper(activity, this);
    }

    /**
     * 释放支付流
     *
     * @param activity 主activity
     */
    public void release(Activity activity) {
        if (billingHelper != null) {
            billingHelper.destroy();
            billingHelper = null;
        }
    }

    /**
     * 支付类型是否可用
     *
     * @param skuType 支付类型
     * @return 是 ： 可用
     */
    public boolean isSkuSupported(String skuType) {
        return billingHelper != null && billingHelper.isExtraFeatureSupported();
    }

    public void onResume(Activity activity) {
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on first access from getInstance, and class
     * initialization makes that thread-safe without locks.
     */
    private static final class SingletonHolder {
        static final BillingManager INSTANCE = new BillingManager();
    }
}
