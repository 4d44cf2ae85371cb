/*
 * Sends debug messages to logcat under the single fixed tag LetterWallpaper.
 */
package com.zalnemex.letterwallpaper;

import android.util.Log;

public class DebugLog {

    public static void log(String message) {
        Log.d("LetterWallpaper", message);
    }
}
