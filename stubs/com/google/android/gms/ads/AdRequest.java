/*
 * Stand-in for the ad service's request (Google Mobile Ads, not served here). It carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
