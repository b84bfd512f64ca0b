/*
 * Callbacks that BillingManager calls through AppHolder.listener to report setup, purchases and
 * billing error codes.
 */
package TordeTor;

/**
 * @Description: 支付流程结果监听
 */
public interface PurchaseListener {

    void onInitComplete();

    void onPurchaseJson(String json);

    void onPurchase(String originalJson, String signature);

    void onBillingError(int code);

}
