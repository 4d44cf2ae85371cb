package com.zalnemex.letterwallpaper.commonclasses;

/**
 * The screen size that the home screen reads at launch.
 */
public class ScreenMetrics {
    public static int screenWidth, screenHeight;
    private static final ScreenMetrics instance = new ScreenMetrics();

    public static ScreenMetrics getInstance() {
        return instance;
    }
}
