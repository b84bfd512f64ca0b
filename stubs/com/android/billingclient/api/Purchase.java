// Stand-in for Google Play Billing's Purchase: a purchase read from its JSON text (productId, orderId,
// purchaseToken, purchaseState: 1 purchased, 2 pending; acknowledged, autoRenewing) and its signature.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /**
     * Gives the JSON's purchaseState as it stands; Play Billing's maps the raw value onto its
     * PurchaseState constants.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState", 1);
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return originalJson;
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> list;

        public PurchasesResult(BillingResult result, List<Purchase> list) {
            this.result = result;
            this.list = list;
        }

        public int getResponseCode() {
            return result.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return list;
        }
    }
}
