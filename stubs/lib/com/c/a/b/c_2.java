// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder, under the shrunk names the app calls;
// hands on to the served jar.
package com.c.a.b;

import android.graphics.Bitmap;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
    final DisplayImageOptions options;

    private c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a {
        // Drawable ids: a while loading, b for an empty uri, c on failure; h, i cache in memory, on disk.
        public int a, b, c;
        public boolean h, i;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;

        public a a(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public c_2 a() {
            return new c_2(new DisplayImageOptions.Builder().showImageOnLoading(a).showImageForEmptyUri(b)
                    .showImageOnFail(c).cacheInMemory(h).cacheOnDisk(i).bitmapConfig(config).build());
        }
    }
}
