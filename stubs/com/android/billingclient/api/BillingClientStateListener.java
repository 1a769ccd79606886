/*
 * Stand-in for Google Play's billing library, 2.x form (a billing service, not rebuilt here).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
