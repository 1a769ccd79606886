/*
 * Runs a one-item in-app purchase through the Play Billing client and reports a consumed purchase
 * to Unity. A call to initClient connects the client. On a successful setup the product id is
 * looked up, and a matching SkuDetails opens the purchase screen. The client's purchase callback
 * then consumes each returned purchase so the item can be bought again. Only after the consume
 * succeeds is the product id sent to the Unity object AdManager. The client built in the
 * constructor is shared by every step, and this class is its own purchases listener.
 */
package com.braderio.shiftball;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class BillingActivity implements PurchasesUpdatedListener {

    private static final String TAG = "ContentValues";

    /**
     * Built once per instance; every connect, query, launch and consume call goes through this
     * client.
     */
    BillingClient mBillingClient;
    HanderActivity handerActivity;
    Activity activity;

    /**
     * Registering this object as the listener is what routes finished purchases to
     * onPurchasesUpdated; pending purchases are enabled at build time.
     */
    BillingActivity(Activity activity, HanderActivity handerActivity) {
        this.handerActivity = handerActivity;
        mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        this.activity = activity;
    }



    /**
     * Reached after a launched billing flow ends; on OK each purchase goes to handlePurchase, and
     * any other code leaves the purchases untouched.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else {
            responseCode = billingResult.getResponseCode();
        }


    }

    /**
     * Asks for details of the given id plus a second fixed id, then keeps only the entry whose sku
     * equals purchaseId; if none matches, nothing is bought. Example: id com.sb.gold100 with
     * results for both ids picks the com.sb.gold100 entry and passes it to pay.
     */
    private void queryPurchases(final String purchaseId) {
        List<String> skuList = new ArrayList<>();
        skuList.add(purchaseId);
        skuList.add("xxx");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        Log.e(TAG, "onSkuDetailsResponse code = " + responseCode + " ,  msg = " + debugMessage + " , skuDetailsList = " + skuDetailsList);
                        // Process the result.


                        SkuDetails matchingSkuDetails = null;


                        for (SkuDetails skuDetails : skuDetailsList) {
                            if(purchaseId.equals(skuDetails.getSku())){
                                matchingSkuDetails = skuDetails;
                            }

                        }

                        if (matchingSkuDetails != null) {
                            pay(matchingSkuDetails);
                        }

                    }
                });
    }

    void pay(SkuDetails skuDetails) {
        Log.e(TAG, "payDDDDD = " + mBillingClient.isFeatureSupported(BillingClient.FeatureType.IN_APP_ITEMS_ON_VR));

        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();
        // This code only says whether the purchase screen launched over the stored activity; the
        // purchase outcome itself arrives later in onPurchasesUpdated.
        int responseCode = mBillingClient.launchBillingFlow(activity, purchaseParams).getResponseCode();
        Log.e(TAG, "pay = " + responseCode);
    }


    /**
     * Each call starts a connection and, once setup returns OK, queries and buys the given id; the
     * listener captures id, so every request carries its own product.
     */
    public void initClient(final String id) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                Log.e(TAG, "onBillingSetupFinished code = " + responseCode + " ,  msg = " + debugMessage);

                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases(id);

                    Log.e(TAG, "queryPurchases code = " );
                    // The BillingClient is ready. You can query purchases here.
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Try to restart the connection on the next request to
                // Google Play by calling the startConnection() method.
            }
        });

    }

    /**
     * Consuming marks the item as used up at the store, which lets a consumable be bought again;
     * the sku reaches Unity only in the success branch, so a failed consume delivers nothing to
     * the game.
     */
    void handlePurchase(final Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setDeveloperPayload(purchase.getDeveloperPayload())
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();


        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Handle the success of the consume operation.
                    Log.e(TAG, "purchase.getOrderId = " + purchase.getSku());
                    UnityPlayer.UnitySendMessage("AdManager", "BuyButtonCallack", purchase.getSku());
                }

            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);
    }
}
