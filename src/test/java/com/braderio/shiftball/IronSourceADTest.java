/*
 * Checks the handler's IronSource ad object against IronSource, which posts its callbacks to the
 * main looper, so tests call idle() before asserting on state, views, toasts and the lines the
 * game receives under Unity.
 */
package com.braderio.shiftball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IronSourceADTest extends RunningApp {

    /**
     * Clears every network and the active one, so the ad object's network checks and IronSource's
     * rewarded-video check, when it tracks network state, see no connection.
     */
    private void dropNetworks() {
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        networks.clearAllNetworks();
        networks.setActiveNetworkInfo(null);
    }

    @Test
    public void rewardedVideoPaysTheGameItsNumber() {
        // Message 22 plays a rewarded video; after IronSource's full callback run the state is 4
        // and the game gets 22 back.
        hander.Adhandler.sendEmptyMessage(22);
        idle();
        assertEquals(4, hander.isAd.voideo_state);
        assertEquals(Collections.singletonList("AdManager.AdButtonCallBack(22)"), logged("Unity"));
    }

    @Test
    public void withoutNetworkTheGameHearsState3() {
        dropNetworks();
        // Without a network, message 20 ends in state 3, and that state change is all the game is
        // told.
        hander.Adhandler.sendEmptyMessage(20);
        idle();
        assertEquals(3, hander.isAd.voideo_state);
        assertEquals(Collections.singletonList("AdManager.AdStateChange(3)"), logged("Unity"));
    }

    @Test
    public void bannerSitsAtTheBottomAndComesOff() {
        hander.isAd.intBanner();
        FrameLayout content = activity.findViewById(android.R.id.content);
        View banner = content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(UnityPlayerActivity.widthPix, params.width);
        // Height is a ninth of the width, e.g. 1080 pixels wide gives 120 high.
        assertEquals(UnityPlayerActivity.widthPix / 9, params.height);
        // The banner stays invisible until its posted loaded callback runs.
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        hander.isAd.removeBanner();
        assertEquals(1, content.getChildCount());
        // A second removeBanner with no banner present leaves the layout as it is.
        hander.isAd.removeBanner();
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void interstitialShowsOnceLoadedAndReportsItsClose() {
        hander.debug = true;
        hander.isAd.initInterstitial();
        idle();
        // With debug on, each stat is toasted; closing the interstitial sends wbb_insert_adclose.
        assertEquals("当前统计:wbb_insert_adclose", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initVideoTakesTheVideoCallbacks() {
        // loadVideo(20) before initVideo must leave the game with no message once the looper is
        // drained.
        hander.isAd.loadVideo(20);
        hander.isAd.initVideo();
        idle();
        assertTrue(logged("Unity").isEmpty());
    }

    @Test
    public void networkChecksAnswerFromTheDevice() {
        IronSourceAD ad = hander.isAd;
        assertTrue(ad.isNetworkConnected(activity));
        assertTrue(ad.isMobileConnected(activity));
        assertFalse(ad.isNetworkConnected(null));
        assertFalse(ad.isMobileConnected(null));
        dropNetworks();
        assertFalse(ad.isNetworkConnected(activity));
        assertFalse(ad.isMobileConnected(activity));
    }

    @Test
    public void debugDialogAnswersWithItsButtons() {
        hander.debug = true;
        hander.Adhandler.sendEmptyMessage(201);
        idle();
        assertEquals("当前广告:201|com.sb.gold500", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The toast shows code and sku; the positive button reports the requested code, 201, and
        // the negative button on the 202 dialog reports 100.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        hander.Adhandler.sendEmptyMessage(202);
        idle();
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("AdManager.AdButtonCallBack(201)", "AdManager.AdButtonCallBack(100)"), logged("Unity"));
    }
}
