package com.braderio.shiftball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the manifest gives it, with the game's view of it. */
abstract class RunningApp {

    UnityPlayerActivity activity;
    HanderActivity hander;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        hander = activity.hander;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Log lines under the tag, e.g. what the game received through UnitySendMessage under "Unity". */
    static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }
}
