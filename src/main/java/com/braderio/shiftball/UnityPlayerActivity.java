/*
 * Shows the Unity game as the activity's whole content, stores the screen width in pixels in the
 * static widthPix, then builds the HanderActivity with this activity.
 */
package com.braderio.shiftball;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

    static int widthPix;

    HanderActivity hander;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
        widthPix = getResources().getDisplayMetrics().widthPixels;
        hander = new HanderActivity(this);
    }
}
