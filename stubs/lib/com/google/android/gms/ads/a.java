// Stand-in for Google Mobile Ads' AdListener; the ad service is not rebuilt.
package com.google.android.gms.ads;

public abstract class a {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
