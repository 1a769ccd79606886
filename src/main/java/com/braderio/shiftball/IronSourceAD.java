/*
 * Wraps the IronSource SDK for a Unity game activity: the constructor initialises the SDK, and
 * separate methods set up a bottom banner, an interstitial that shows itself as soon as it loads,
 * and rewarded videos. Unity learns ad state through UnityPlayer.UnitySendMessage to its AdManager
 * object. Ad events go as Messages to hander.Tjhandler, told apart by arg1. The instance holds the
 * activity, the banner's container and the last polled video state; intBanner must run before
 * removeBanner, since only it sets bannerContainer. Rewarded video runs show, then VideoState,
 * then loadVideo, which registers the listener that reports close and reward.
 */
package com.braderio.shiftball;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.unity3d.player.UnityPlayer;

public class IronSourceAD {

    /**
     * Key sent with both IronSource.init calls, the general one in the constructor and the banner
     * one in intBanner.
     */
    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * Fixed user ID given to the SDK, so every install reports the same ID.
     */
    private final String FALLBACK_USER_ID = "userId";


    //视频
    Activity activity;
    /**
     * Receiver of ad-event Messages; only its Tjhandler field is used here.
     */
    HanderActivity hander;
    /**
     * Starts at 2 until the first VideoState call overwrites it with 3 or 4.
     */
    int voideo_state = 2;//3加载中 4准备完毕


    /**
     * Runs the general SDK initialisation once per instance, then turns on network-state tracking
     * and runs the SDK's integration check against this activity.
     */
    IronSourceAD(Activity act, HanderActivity hand) {
        activity = act;
        hander = hand;
//初始化
        IronSource.init(this.activity, APP_KEY);
        IronSource.setUserId(FALLBACK_USER_ID);
        IronSource.shouldTrackNetworkState(this.activity, true);
        IntegrationHelper.validateIntegration(activity);
    }

    /**
     * The activity's content FrameLayout; null until intBanner sets it, so removeBanner depends on
     * intBanner having run.
     */
    FrameLayout bannerContainer;

    void intBanner() {
        //初始化广告条
        IronSource.init(activity, APP_KEY, IronSource.AD_UNIT.BANNER);
        // android.R.id.content is the FrameLayout that holds the activity's own views, so the
        // banner is layered over the game view rather than replacing it.
        bannerContainer = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        //创建一个广告条
        final IronSourceBannerLayout banner = IronSource.createBanner(activity, ISBannerSize.BANNER);

        // Width matches the screen width and height is a ninth of it, e.g. a widthPix of 1080
        // gives a 1080 by 120 px banner.
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(UnityPlayerActivity.widthPix, UnityPlayerActivity.widthPix / 9);
        bannerParams.gravity = Gravity.BOTTOM;
        // Index 1 puts the banner right after the first child, which is where removeBanner looks
        // for it; addView throws if the container has no child yet.
        bannerContainer.addView(banner, 1, bannerParams);
        //回调函数
        banner.setBannerListener(new BannerListener() {
            // Makes the banner visible once the SDK has filled it with an ad.
            @Override
            public void onBannerAdLoaded() {
                //广告载入完成
                banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                //广告加载错误
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            // Reports a banner click as arg1 25, queued to Tjhandler's thread through
            // sendToTarget.
            @Override
            public void onBannerAdClicked() {
                //广告被点击
                hander.Tjhandler.obtainMessage(0, 25, 0).sendToTarget();
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        // Requests the first banner ad; the listener is attached beforehand so the load callbacks
        // reach it.
        IronSource.loadBanner(banner);
    }


    /**
     * Returns true only when the mobile-data network is available; a null context or no mobile
     * network info gives false.
     */
    public boolean isMobileConnected(Context context) {
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (networkInfo != null)
                return networkInfo.isAvailable();
        }

        return false;
    }


    /**
     * Same check as isMobileConnected but for whichever network is currently active; with no
     * active network the result is false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null)
                return mNetworkInfo.isAvailable();
        }

        return false;
    }


    //----------------------------Video----------------------------//
    public int VideoState() {
        // Base state 3 means still loading; one more, 4, means a rewarded video can be shown now.
        int state = 3;
        if (IronSource.isRewardedVideoAvailable()) {
            state += 1;
        }
        voideo_state = state;

        return state;
    }

    void removeBanner() {
        // Removes whatever view sits at index 1, where intBanner placed the banner; with fewer
        // than two children nothing happens.
        if (bannerContainer.getChildCount() >= 2)
            bannerContainer.removeViewAt(1);
    }

    /**
     * 显示广告
     */
    void show(final int game) {
        // Polls availability; a ready video (4) is shown at once, otherwise
        // AdManager.AdStateChange in Unity receives the state as text, e.g. "3".
        int state = VideoState();
        if (state == 4) {
            loadVideo(game);

        } else {
            UnityPlayer.UnitySendMessage("AdManager", "AdStateChange", state + "");
        }

    }


    /**
     * Shows the rewarded video, then registers a listener whose callbacks capture game so they can
     * report which value triggered this ad.
     */
    void loadVideo(final int game) {
        Log.d("===================", "game=" + game);

        if (IronSource.isRewardedVideoAvailable()) {
            Log.e("===================", "game=" + game);

        }

        IronSource.showRewardedVideo();

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
                Log.d("===================", "onRewardedVideoAdOpened");
            }

            // On close, maps game to a statistics code in arg1: 100 to 3, 101 to 6, 102 to 9, 103
            // to 12, 104 to 15, 106 to 18, 107 to 21; any other value, including 105, leaves arg1
            // at 0.
            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("===================", "onRewardedVideoAdClosed=game" + game);
                //数据统计
                Message ms = new Message();
                ms.arg1 = 0;
                ms.arg2 = 0;
                switch (game) {
                    case 100:
                        ms.arg1 = 3;//数据统计
                        break;
                    case 101:
                        ms.arg1 = 6;//数据统计
                        break;
                    case 102:
                        ms.arg1 = 9;//数据统计
                        break;
                    case 103:
                        ms.arg1 = 12;//数据统计
                        break;
                    case 104:
                        ms.arg1 = 15;//数据统计
                        break;
                    case 106:
                        ms.arg1 = 18;//数据统计
                        break;
                    case 107:
                        ms.arg1 = 21;//数据统计
                        break;
                }
                // dispatchMessage handles the Message at once on the calling thread instead of
                // queuing it, unlike the sendToTarget calls used for banner and interstitial
                // events.
                hander.Tjhandler.dispatchMessage(ms);

                //数据统计结束
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
                Log.d("===================", "onRewardedVideoAvailabilityChanged" + b);
            }

            @Override
            public void onRewardedVideoAdStarted() {
                Log.d("===================", "onRewardedVideoAdStarted");
            }

            @Override
            public void onRewardedVideoAdEnded() {
                Log.d("===================", "onRewardedVideoAdEnded");
            }

            // On reward, AdManager.AdButtonCallBack in Unity receives game as a string, then arg1
            // is set one above the close code for the same game, e.g. 100 gives 4 and 107 gives
            // 22; unlisted values again leave 0.
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                Log.d("===================" + game, "onRewardedVideoAdRewarded" + placement);
                UnityPlayer.UnitySendMessage("AdManager", "AdButtonCallBack", "" + game);
                //数据统计
                Message ms = new Message();
                ms.arg1 = 0;
                ms.arg2 = 0;
                switch (game) {
                    case 100:
                        ms.arg1 = 4;//数据统计
                        break;
                    case 101:
                        ms.arg1 = 7;//数据统计
                        break;
                    case 102:
                        ms.arg1 = 10;//数据统计
                        break;
                    case 103:
                        ms.arg1 = 13;//数据统计
                        break;
                    case 104:
                        ms.arg1 = 16;//数据统计
                        break;
                    case 106:
                        ms.arg1 = 19;//数据统计
                        break;
                    case 107:
                        ms.arg1 = 22;//数据统计
                        break;
                }
                hander.Tjhandler.dispatchMessage(ms);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                Log.d("===================", "onRewardedVideoAdShowFailed" + ironSourceError);

            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                Log.d("===================", "onRewardedVideoAdClicked" + placement);

            }
        });
    }


    //---------------------//
    void initInterstitial() {
        // Starts loading an interstitial and registers the listener right after; once the ad is
        // ready the listener shows it straight away, with no separate show call needed.
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdOpened() {

            }

            // Close and click are reported as arg1 23 and 24, next to the banner click's 25, all
            // queued with sendToTarget.
            @Override
            public void onInterstitialAdClosed() {//插屏广告被关闭
                hander.Tjhandler.obtainMessage(0, 23, 0).sendToTarget();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {
                hander.Tjhandler.obtainMessage(0, 24, 0).sendToTarget();//广告被点击
            }
        });
    }


    /**
     * Installs a rewarded-video listener whose every callback is empty, so rewarded events reach
     * no code until loadVideo sets its own listener.
     */
    void initVideo() {

        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {
            }

            @Override
            public void onRewardedVideoAdStarted() {
            }

            @Override
            public void onRewardedVideoAdEnded() {
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
    }


}
