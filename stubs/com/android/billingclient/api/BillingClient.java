/*
 * Stand-in for Google Play's billing library, 2.x form (a billing service, not rebuilt here):
 * it connects, finds each product asked for, and opens the billing flow, but answers unpaid: the
 * buyer cancels and no purchase comes back, so nothing is ever owned or consumed.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class FeatureType {
        public static final String IN_APP_ITEMS_ON_VR = "inAppItemsOnVr";
    }

    private static final String TAG = "BillingClient";

    protected final PurchasesUpdatedListener listener;

    protected BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Answers OK synchronously in this stub, unlike the library, which binds to the store
        // service and calls back later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "connected"));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            found.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, params.type), found);
    }

    public BillingResult isFeatureSupported(String feature) {
        // Always unsupported in this stub, unlike the library, which reports what the installed
        // store supports.
        return new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, "billing flow for " + params.skuDetails.getSku() + ": the buyer cancelled");
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "unpaid"), null);
        return new BillingResult(BillingResponseCode.OK, "flow opened");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        // Always ITEM_NOT_OWNED in this stub, whatever token is passed, while the library consumes
        // an owned purchase.
        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "nothing owned"), params.purchaseToken);
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
