package com.zalnemex.letterwallpaper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The images of the key that English1 shows, and the screen size it read.
 */
public class ImageData {
    public static ArrayList<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();
    public static int screenWidth, screenHeight;
}
