// Stand-in for Universal Image Loader's SimpleImageLoadingListener, under the shrunk name the app calls;
// hands each served-jar callback on to the shrunk one.
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class c implements ImageLoadingListener {
    public void b(String imageUri, View view) {
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    public void a(String imageUri, View view, com.c.a.b.a.b failReason) {
    }

    public void a(String imageUri, View view) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        b(imageUri, view);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new com.c.a.b.a.b(failReason));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        a(imageUri, view);
    }
}
