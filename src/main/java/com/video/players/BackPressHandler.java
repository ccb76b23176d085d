/*
 * Finishes the activity held in the static field current, so current must be set before any call.
 */
package com.video.players;

import android.app.Activity;

/**
 * Back for the screens whose handlers take no arguments: closes the screen in front.
 */
public class BackPressHandler {
    /** The screen in front, set as each screen resumes. */
    public static Activity current;

    public static void handleBackPress() {
        current.finish();
    }
}
