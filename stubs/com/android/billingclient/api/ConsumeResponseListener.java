/*
 * Stand-in for Google Play's billing library, 2.x form (a billing service, not rebuilt here).
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
