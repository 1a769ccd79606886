package com.braderio.shiftball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and plays the game's AdManager script: the way to run the app here, under
 * Robolectric. Run it with the README's start command; it prints what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerExample {

    @Test
    public void playAdManager() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        HanderActivity hander = activity.hander;

        hander.Adhandler.sendEmptyMessage(20);
        hander.Adhandler.sendEmptyMessage(201);
        hander.isAd.intBanner();
        hander.APPS_LEVEl(12);
        hander.saveData("best", "42");
        shadowOf(Looper.getMainLooper()).idle();
        Log.i("AdManagerExample", "saved best = " + hander.getData("best"));

        System.out.println("What the game received:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("  " + item.msg);
        }
    }
}
