/*
 * Plain holder pairing an image view with a progress bar; it has no behaviour of its own.
 */
package com.zalnemex.letterwallpaper;

import android.widget.ImageView;
import android.widget.ProgressBar;

public class ViewHolders {

    public static class ImageHolder {
        ImageView imageView;
        ProgressBar loadingBar;
    }
}
