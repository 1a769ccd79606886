/*
 * Stand-in for the IronSource ad SDK's integration check (an ad service, not rebuilt here).
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {

    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "integration: stand-in SDK, no ad network");
    }
}
