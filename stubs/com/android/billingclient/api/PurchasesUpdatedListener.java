// Stand-in for Google Play Billing's PurchasesUpdatedListener: receives the purchases a billing flow ends with.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
