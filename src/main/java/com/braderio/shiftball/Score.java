/*
 * Holds a request-code constant; both methods have empty bodies and do nothing.
 */
package com.braderio.shiftball;

import android.content.Context;

public class Score {

    private static final int RC_LEADERBOARD_UI = 9004;

    void sumoo(Context mainActivity) {
    }

    private void showLeaderboard() {
    }
}
