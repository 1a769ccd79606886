/*
 * Stand-in for Google Play's billing library, 2.x form (a billing service, not rebuilt here).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
