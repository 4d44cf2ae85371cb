package com.zalnemex.letterwallpaper;

import android.graphics.Bitmap;

/**
 * Hands bitmaps between screens: ShowImage's image to CropActivity, the crop to MainActivity.
 */
public class BitmapHolder {
    public static Bitmap bitmap, croppedBitmap;
}
