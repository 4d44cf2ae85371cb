// Stand-in for Universal Image Loader's ImageLoaderConfiguration, under the shrunk name the app calls; hands on to the served jar.
package com.c.a.b;

import android.content.Context;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    final ImageLoaderConfiguration config;

    private e_2(ImageLoaderConfiguration config) {
        this.config = config;
    }

    public static e_2 a(Context context) {
        return new e_2(ImageLoaderConfiguration.createDefault(context));
    }
}
