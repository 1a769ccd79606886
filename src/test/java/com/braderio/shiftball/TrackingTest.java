/*
 * Checks what the handler reports to AppsFlyerLib, what it stores across handler instances, and
 * which stat names its Tjhandler and Bfhandler toast in debug mode.
 */
package com.braderio.shiftball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest extends RunningApp {

    @Test
    public void appLaunchIsTracked() {
        assertTrue(logged("AppsFlyer").contains("launch com.braderio.shiftball devKey=YOUR_APPSFLYER_DEV_KEY"));
    }

    @Test
    public void gameEventsAreTracked() {
        hander.APPS_LEVEl(7);
        hander.APPS_NAME("shop_open");
        hander.APPS_Vule("line_cleared", "3");
        // subList(1, 4) skips the launch line at index 0; APPS_NAME sends no values, so the map
        // prints as null.
        assertEquals(Arrays.asList(
                        "event af_level_achieved {af_level=7}",
                        "event shop_open null",
                        "event line_cleared {line=3}"),
                logged("AppsFlyer").subList(1, 4));
    }

    @Test
    public void savedDataOutlivesItsHandler() {
        hander.saveData("coins", "250");
        // A fresh handler on the same activity reads the saved value, so storage outlives the
        // object; a key never saved gives none.
        HanderActivity next = new HanderActivity(activity);
        assertEquals("250", next.getData("coins"));
        assertEquals("none", next.getData("never_saved"));
    }

    @Test
    public void statsShowTheirEventNameInDebugMode() {
        hander.debug = true;
        // arg1 picks the stat: 1 gives wbb_app_launch, 83 gives wbb_other_coin5000rewarded, and 84
        // shows no toast, so the count stays 2.
        hander.Tjhandler.obtainMessage(0, 1, 0).sendToTarget();
        idle();
        assertEquals("当前统计:wbb_app_launch", ShadowToast.getTextOfLatestToast());
        hander.Tjhandler.obtainMessage(0, 83, 0).sendToTarget();
        idle();
        assertEquals("当前统计:wbb_other_coin5000rewarded", ShadowToast.getTextOfLatestToast());
        hander.Tjhandler.obtainMessage(0, 84, 0).sendToTarget();
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void levelStatsNameTheLevelRange() {
        hander.debug = true;
        int[] levels = {10, 11, 120, 121, 200, 201};
        // Each upper bound is inclusive: 10 falls in 0010 and 11 starts 1120, 120 falls in 101120,
        // 200 in 151200, and 201 in 201more.
        String[] names = {"0010", "1120", "101120", "121150", "151200", "201more"};
        for (int i = 0; i < levels.length; i++) {
            hander.Bfhandler.sendEmptyMessage(levels[i]);
            idle();
            assertEquals("当前关卡统计:hive_level_" + names[i] + "achieved", ShadowToast.getTextOfLatestToast());
        }
    }
}
