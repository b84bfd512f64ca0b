package TordeTor;

import android.app.Activity;

import androidx.collection.ArrayMap;

import alsaLix.AnalyticsManager;

public class BillingBridge {
    /**
     * 初始化支付
     */
    public static void init(final Activity activity, final PurchaseListener listener) {
        DebugLog.setDebug(AppUtils.isDebug(activity));
        AppHolder.activity = activity;
        AppHolder.listener = listener;
        BillingManager.getInstance().init(activity);

    	final ArrayMap<String, Object> config = new ArrayMap<String, Object>() {{
    		put(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
    		put(PrivoRix.Xor.xorToString(new byte[]{}, ""), PrivoRix.Xor.xorToString(new byte[]{}, ""));
        }};

		AnalyticsManager.logEvent(PrivoRix.Xor.xorToString(new byte[]{}, ""), config);
    }

    /**
     * onResume
     */
    public static void onResume(Activity activity) {
        BillingManager.getInstance().onResume(activity);
    }

    /**
     * onPause
     */
    public static void onPause(Activity activity) {
        BillingManager.getInstance().release(activity);
    }

    public static void setPayload(String payLoad) {
        AppHolder.payload = payLoad;
    }

    public static boolean isBillingInitSuccess() {
        return BillingManager.getInstance().isBillingInitSuccess();
    }

    /**
     * 设置gplay_sku
     */
    public static void setSkus(String[] inapp_sku, String[] sub_sku) {
        BillingManager.getInstance().querySkus(inapp_sku, sub_sku);
    }

    /**
     * 刷新商品
     */
    public static void refreshPurchases() {
        BillingManager.getInstance().queryPurchases();
    }

    /**
     * 产生订单
     */
    public static void launchBillingFlow(final String id) {
        AppHolder.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingManager.getInstance().launchPurchase(id);
            }
        });
    }

    /**
     * 获取商品的价格数字
     */
    public static String getPrice(String sku) {
        return BillingManager.getInstance().getSkuPrice(sku);
    }

    /**
     * 获取商品的货币单位
     */
    public static String getCurrencyCode(String sku) {
        return BillingManager.getInstance().getSkuCurrencyCode(sku);
    }

    /**
     * 获取商品的购买状态
     */
    public static boolean isPurchased(String sku) {
        return BillingManager.getInstance().isPurchased(sku);
    }

}
