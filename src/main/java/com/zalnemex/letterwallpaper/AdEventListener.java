/*
 * Logs the error code through DebugLog whenever an interstitial fails to load; other ad events
 * keep AdListener's default behaviour.
 */
package com.zalnemex.letterwallpaper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the home screen's interstitial.
 */
public class AdEventListener extends AdListener {
    Context context;

    public AdEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        DebugLog.log("interstitial failed to load, code " + errorCode);
    }
}
