package zallavel.locker.myname2;

/**
 * The app's own ad listener type, handed to the interstitial ad.
 */
public class AdListener extends com.google.android.gms.ads.AdListener {
}
