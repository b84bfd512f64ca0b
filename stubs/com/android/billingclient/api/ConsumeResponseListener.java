// Stand-in for Google Play Billing's ConsumeResponseListener: told when a consumption ends.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
