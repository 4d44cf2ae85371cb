/*
 * Overrides a(int) of its superclass so that each error code passed in is written to the debug log
 * through DebugLog.
 */
package com.zalnemex.letterwallpaper;

import android.content.Context;

/**
 * Listener for the home screen's interstitial.
 */
public class AdEventListener extends com.google.android.gms.ads.a {
    Context context;

    public AdEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(int errorCode) {
        DebugLog.log("interstitial failed to load, code " + errorCode);
    }
}
