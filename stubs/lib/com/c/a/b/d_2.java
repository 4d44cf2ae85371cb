// Stand-in for Universal Image Loader's ImageLoader, under the shrunk name the app calls; hands on to the served jar.
package com.c.a.b;

import android.widget.ImageView;
import com.c.a.b.f.c;
import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 extends ImageLoader {
    private static final d_2 instance = new d_2();

    public static d_2 a() {
        return instance;
    }

    // A second init is ignored by UIL (it only logs a warning).
    public void a(e_2 config) {
        init(config.config);
    }

    public void a(String uri, ImageView view) {
        displayImage(uri, view);
    }

    public void a(String uri, ImageView view, c_2 options, c listener) {
        displayImage(uri, view, options == null ? null : options.options, listener);
    }
}
