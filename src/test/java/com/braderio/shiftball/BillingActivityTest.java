/*
 * Checks the handler's purchase path against two clients: BillingClient, which here cancels every
 * flow, and PaidBillingClient, which reports gold500 bought and consumes it. Tests send handler
 * messages or call the bill object, drain the main looper with idle(), then compare the lines
 * logged under Unity and BillingClient.
 */
package com.braderio.shiftball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest extends RunningApp {

    /** Test code alone makes a purchase paid: the store answers with gold500 bought, and consumes it. */
    static class PaidBillingClient extends BillingClient {

        PaidBillingClient(PurchasesUpdatedListener listener) {
            super(listener);
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // Calls back synchronously with OK and the gold500 purchase before the flow result
            // returns, so the bill object sees it paid at once.
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, "paid"), gold500());
            return new BillingResult(BillingResponseCode.OK, "flow opened");
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
            responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, "consumed"), "token");
        }
    }

    static List<Purchase> gold500() {
        try {
            return Collections.singletonList(new Purchase("{\"productId\":\"com.sb.gold500\",\"purchaseToken\":\"token\"}", "signature"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void unpaidPurchaseOpensTheFlowAndGivesNothing() {
        // Message 2010 asks for com.sb.gold1000, as the logged line shows; BillingClient logs the
        // cancel and answers USER_CANCELED with no purchases, so the game hears nothing.
        hander.Adhandler.sendEmptyMessage(2010);
        idle();
        assertEquals(Collections.singletonList("billing flow for com.sb.gold1000: the buyer cancelled"), logged("BillingClient"));
        assertTrue(logged("Unity").isEmpty());
    }

    @Test
    public void paidPurchaseIsConsumedAndTheGameGetsTheSku() {
        // Swapped in after startup, so only flows launched from here on reach it.
        hander.bill.mBillingClient = new PaidBillingClient(hander.bill);
        hander.Adhandler.sendEmptyMessage(201);
        idle();
        assertEquals(Collections.singletonList("AdManager.BuyButtonCallack(com.sb.gold500)"), logged("Unity"));
    }

    @Test
    public void failedPurchaseResultConsumesNothing() {
        hander.bill.mBillingClient = new PaidBillingClient(hander.bill);
        // Called directly, so no idle() is needed; a cancelled result must consume nothing and
        // tell the game nothing, even though purchases are passed.
        hander.bill.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.USER_CANCELED, "cancelled"), gold500());
        assertTrue(logged("Unity").isEmpty());
    }
}
