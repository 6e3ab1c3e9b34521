/*
 * Stand-in for the iinmobi ad SDK (not served here): starting it and dismissing its floating ad
 * do nothing.
 */
package com.iinmobi.adsdklib;

import android.content.Context;

public final class AdSdk {

    private AdSdk() {}

    public static void initSdk(Context context) {}

    public static void dismissFloat(Context context) {}
}
