/*
 * Registers the AppsFlyer SDK when the app process starts: onCreate builds a conversion listener
 * whose four callbacks are empty, initialises the library with the key and that listener, then
 * starts tracking.
 */
package com.braderio.shiftball;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AFApplication extends Application {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    @Override
    public void onCreate() {


        super.onCreate();
        // Exists only to satisfy init's signature; attribution data and failures delivered here
        // are dropped.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

            @Override
            public void onInstallConversionDataLoaded(Map<String, String> map) {


            }

            @Override
            public void onInstallConversionFailure(String s) {


            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {


            }

            @Override
            public void onAttributionFailure(String s) {


            }
        };
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);


    }
}
