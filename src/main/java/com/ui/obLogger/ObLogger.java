package com.ui.obLogger;

import android.util.Log;

import unnamed.Logger3;

/**
 * The app's debug log under the screen's tag (HomeFeaturedSearchActivity): d = debug, e = error
 * level, as android.util.Log names them. Same switch as the tree's Logger3 (messages are written
 * while Logger3.enabled).
 */
public final class ObLogger {
    private ObLogger() {
    }

    public static void d(String tag, String message) {
        Logger3.log(String.valueOf(tag), message);
    }

    public static void e(String tag, String message) {
        if (Logger3.enabled) {
            Log.e(String.valueOf(tag), String.valueOf(message));
        }
    }
}
