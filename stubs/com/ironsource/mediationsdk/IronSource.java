/*
 * Stand-in for the IronSource ad mediation SDK (an ad service, not rebuilt here). There is no ad
 * network: after init a rewarded video is available (while tracking the network state, only while
 * the device has an active network), an interstitial loads at once and a banner loads at once.
 * Like the SDK, it calls back later on the main looper, to the listener set at that time.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    public enum AD_UNIT {BANNER}

    private static final String TAG = "IronSource";

    private static boolean initialized;
    private static Context networkContext;
    private static boolean interstitialReady;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.i(TAG, "init " + appKey);
        // Only logs the key and sets the flag in this stub; the SDK contacts its servers with the
        // key and ad units.
        initialized = true;
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
        networkContext = track ? context : null;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        // The size argument is ignored in this stub.
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(final IronSourceBannerLayout banner) {
        later(new Runnable() {
            @Override
            public void run() {
                if (banner.listener == null) {
                    return;
                }
                if (initialized) {
                    banner.listener.onBannerAdLoaded();
                } else {
                    banner.listener.onBannerAdLoadFailed(new IronSourceError(IronSourceError.NOT_INITIALIZED, "init first"));
                }
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        if (!initialized) {
            return false;
        }
        if (networkContext == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) networkContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void showRewardedVideo() {
        // Availability is taken at call time, so a network dropped before the callback runs still
        // gets the video.
        final boolean available = isRewardedVideoAvailable();
        later(new Runnable() {
            @Override
            public void run() {
                RewardedVideoListener listener = rewardedVideoListener;
                if (listener == null) {
                    return;
                }
                if (!available) {
                    listener.onRewardedVideoAdShowFailed(new IronSourceError(IronSourceError.NO_ADS_TO_SHOW, "no video available"));
                    return;
                }
                // Runs open to close and grants the reward at once with no viewer, unlike the SDK,
                // where these come as the user watches.
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdStarted();
                listener.onRewardedVideoAdEnded();
                listener.onRewardedVideoAdRewarded(new Placement("DefaultRewardedVideo"));
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        later(new Runnable() {
            @Override
            public void run() {
                interstitialReady = initialized;
                InterstitialListener listener = interstitialListener;
                if (listener == null) {
                    return;
                }
                if (interstitialReady) {
                    listener.onInterstitialAdReady();
                } else {
                    listener.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.NOT_INITIALIZED, "init first"));
                }
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        later(new Runnable() {
            @Override
            public void run() {
                InterstitialListener listener = interstitialListener;
                if (listener == null) {
                    return;
                }
                if (!ready) {
                    listener.onInterstitialAdShowFailed(new IronSourceError(IronSourceError.NO_ADS_TO_SHOW, "no interstitial loaded"));
                    return;
                }
                // Opens, succeeds and closes at once in this stub, unlike the SDK, where the close
                // waits for the user.
                listener.onInterstitialAdOpened();
                listener.onInterstitialAdShowSucceeded();
                listener.onInterstitialAdClosed();
            }
        });
    }

    private static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
