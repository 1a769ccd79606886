/*
 * Starts the app through RunningApp and checks what onCreate leaves behind: AFApplication as the
 * application, the UnityPlayer as the first content view, the recorded screen width and the
 * handler.
 */
package com.braderio.shiftball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends RunningApp {

    @Test
    public void startsTheGameWithItsHandlers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AFApplication);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 0 because the UnityPlayer is set as the content view first; views added later,
        // such as the banner, follow it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(activity.getWindowManager().getCurrentWindowMetrics().getBounds().width(), UnityPlayerActivity.widthPix);
        assertNotNull(hander);
    }
}
