/*
 * Stand-in for the ad service's full-screen ad (Google Mobile Ads, not served here). It counts as
 * loaded once loadAd is called and then posts onAdLoaded to its listener on the main looper, so a
 * listener set right after loadAd is told. show() shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {}

    /**
     * The unit id is ignored; the library's loadAd throws IllegalStateException when no unit id
     * was set, which is never checked here.
     */
    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
