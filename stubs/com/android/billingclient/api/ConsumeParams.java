/*
 * Stand-in for Google Play's billing library, 2.x form (a billing service, not rebuilt here).
 */
package com.android.billingclient.api;

public class ConsumeParams {

    String developerPayload;
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private final ConsumeParams params = new ConsumeParams();

        public Builder setDeveloperPayload(String developerPayload) {
            params.developerPayload = developerPayload;
            return this;
        }

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
