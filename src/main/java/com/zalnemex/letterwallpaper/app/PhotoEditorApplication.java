/*
 * Opens the private "settings" preferences when the application starts and exposes static
 * accessors for the int stored under savedDay, which reads 0 until it is set.
 */
package com.zalnemex.letterwallpaper.app;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Keeps the saved day of the month in the app's preferences.
 */
public class PhotoEditorApplication extends Application {
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
    }

    /**
     * Relies on onCreate having run first, since preferences is null before that.
     */
    public static int getSavedDay() {
        return preferences.getInt("savedDay", 0);
    }

    public static void setSavedDay(int day) {
        // apply writes to disk in the background, while the new value is readable at once.
        preferences.edit().putInt("savedDay", day).apply();
    }
}
