package com.zalnemex.letterwallpaper;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * The promo lists, read by a shared index, and the registered interstitials. Nothing registers an
 * interstitial, so instance and interstitial stay null.
 */
public class AdRegistry {
    public static ArrayList<String> adNames = new ArrayList<>();
    public static ArrayList<String> adImages = new ArrayList<>();
    public static ArrayList<String> adUrls = new ArrayList<>();
    public static boolean adsEnabled = false;
    public static Interstitial instance, interstitial;

    public static final class Interstitial {
        InterstitialAd ad, interstitial;

        void show() {
            // The ad stand-in never loads an ad, so there is nothing to show.
        }
    }
}
