// Stand-in for Google Mobile Ads' InterstitialAd; the ad service is not rebuilt. With no ad network here,
// every load reports "no fill" (3) and no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private a listener;

    public h(Context context) {
    }

    public void a(String unitId) {
    }

    // Posted, as the app sets the listener just after loading.
    public void a(c_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(3);
            }
        });
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }
}
