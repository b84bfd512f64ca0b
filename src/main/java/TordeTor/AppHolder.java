/*
 * Static fields that the billing code shares: the main activity and the listener that receives
 * billing results.
 */
package TordeTor;

import android.app.Activity;

/**
 * @Description: 存放全局变量
 */
public class AppHolder {

    public static Activity activity; // 主activity

    public static PurchaseListener listener; // 支付结果回调

    public static String payload = "";

}
