package TordeTor;

import android.app.Activity;

import androidx.collection.ArrayMap;

import alsaLix.uz4jgUm_tilematchpuzzle_2;

public class BillingBridge {
    /**
     * 初始化支付
     */
    public static void init(final Activity activity, final NorbeMex_2 listener) {
        DebugLog.setDebug(AppUtils.isDebug(activity));
        LorroZa_2.HTI2Qgl_tilematchpuzzle = activity;
        LorroZa_2.DgWpvVE_tilematchpuzzle = listener;
        TordeTor_2.Fy2lvau_tilematchpuzzle().init(activity);

    	final ArrayMap<String, Object> config = new ArrayMap<String, Object>() {{
    		put(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
    		put(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""));
        }};

		uz4jgUm_tilematchpuzzle_2.PrivoRix(PrivoRix.PrivoRix_2.LorroZa(new byte[]{}, ""), config);
    }

    /**
     * onResume
     */
    public static void onResume(Activity activity) {
        TordeTor_2.Fy2lvau_tilematchpuzzle().onResume(activity);
    }

    /**
     * onPause
     */
    public static void onPause(Activity activity) {
        TordeTor_2.Fy2lvau_tilematchpuzzle().torleNix(activity);
    }

    public static void setPayload(String payLoad) {
        LorroZa_2.Qdafye4_tilematchpuzzle = payLoad;
    }

    public static boolean isBillingInitSuccess() {
        return TordeTor_2.Fy2lvau_tilematchpuzzle().isBillingInitSuccess();
    }

    /**
     * 设置gplay_sku
     */
    public static void setSkus(String[] inapp_sku, String[] sub_sku) {
        TordeTor_2.Fy2lvau_tilematchpuzzle().LorroZa(inapp_sku, sub_sku);
    }

    /**
     * 刷新商品
     */
    public static void refreshPurchases() {
        TordeTor_2.Fy2lvau_tilematchpuzzle().nZ9u6Wl_tilematchpuzzle();
    }

    /**
     * 产生订单
     */
    public static void launchBillingFlow(final String id) {
        LorroZa_2.HTI2Qgl_tilematchpuzzle.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TordeTor_2.Fy2lvau_tilematchpuzzle().jalbeLix(id);
            }
        });
    }

    /**
     * 获取商品的价格数字
     */
    public static String getPrice(String sku) {
        return TordeTor_2.Fy2lvau_tilematchpuzzle().alsaLix(sku);
    }

    /**
     * 获取商品的货币单位
     */
    public static String getCurrencyCode(String sku) {
        return TordeTor_2.Fy2lvau_tilematchpuzzle().telvoRix(sku);
    }

    /**
     * 获取商品的购买状态
     */
    public static boolean isPurchased(String sku) {
        return TordeTor_2.Fy2lvau_tilematchpuzzle().NJTOpbB_tilematchpuzzle(sku);
    }

}
