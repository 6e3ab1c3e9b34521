/*
 * Shows the app's start screen with buttons for settings, more apps, sharing, updates, colour art
 * and a companion app, plus a banner ad and an interstitial ad. The interstitial is shown as soon
 * as it finishes loading. Pressing back while online shows a rating dialog instead of leaving; a
 * stored "Never" choice skips the dialog on later back presses. The banner ad is paused, resumed
 * and destroyed together with the activity.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.iinmobi.adsdklib.AdSdk;

public class SplashActivity extends Activity {
    AdView bannerAd;
	private InterstitialAd interstitialAd;
    /**
     * True only when an active network exists and reports that it is connected. With no active
     * network, getActiveNetworkInfo returns null and the result is false.
     */
    final boolean isNetworkAvailable(){
    	ConnectivityManager connectivityManager = (ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
    	NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    	return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    /**
     * Shows the interstitial only after it has loaded. Before that, the call does nothing.
     */
    public void showInterstitial() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
   }
    /**
     * Unless "rating" is stored as "Never", this shows a three-button dialog. Only "No, Thanx" and
     * "Never" finish the activity, and "Never" stores that choice, so later calls finish at once
     * without the dialog.
     */
    public void showRatingDialog() {
		SharedPreferences settings = getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE);
		String ratingValue = settings.getString("rating", "");

		if (ratingValue.equalsIgnoreCase("Never")) {
			finish();
		} else {
			final Dialog dialog = new Dialog(SplashActivity.this);
			String title = "Love using this Lwp?";
			dialog.setTitle(title);
			LinearLayout ll = new LinearLayout(SplashActivity.this);
			ll.setOrientation(LinearLayout.VERTICAL);

			Button b1 = new Button(SplashActivity.this);
			b1.setText("Rate us 5 Star!!!");
			b1.setOnClickListener(new View.OnClickListener() {

				
				// Opens the app's store page through ACTION_VIEW and dismisses the dialog, leaving
				// this activity open.
				public void onClick(View arg0) {
					String appName = "zallavel.locker.myname2";
					Intent rateIntent = new Intent(Intent.ACTION_VIEW);
					rateIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
					startActivity(rateIntent);
					dialog.dismiss();

				}
			});
			ll.addView(b1);

			Button b2 = new Button(SplashActivity.this);
			b2.setPadding(0, 0, 0, 10);
			b2.setText("No, Thanx");
			b2.setOnClickListener(new View.OnClickListener() {

				
				public void onClick(View v) {
					dialog.dismiss();
					SplashActivity.this.finish();
				}
			});
			ll.addView(b2);

			Button b3 = new Button(SplashActivity.this);
			b3.setText("Never");
			b3.setOnClickListener(new View.OnClickListener() {

				
				public void onClick(View v) {
					SharedPreferences settings = getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("rating", "Never");
					// commit writes synchronously, so the stored "Never" is in place before the
					// activity finishes.
					editor.commit();
					dialog.dismiss();
					SplashActivity.this.finish();
				}
			});
			ll.addView(b3);

			TextView tv = new TextView(SplashActivity.this);
			tv.setText("");
			tv.setHeight(50);
			tv.setPadding(4, 0, 4, 10);
			ll.addView(tv);
			dialog.setContentView(ll);
			dialog.show();
		}
	}
    
    @Override
    public void onBackPressed() {
    	// When online, the rating dialog takes the place of the normal back action, and the
    	// activity closes only through that dialog. When offline, back behaves as usual.
    	if(isNetworkAvailable()){    		
    		showRatingDialog();
    	}
    	else
    		super.onBackPressed();
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The ad SDK set up here is released in onDestroy through dismissFloat.
		AdSdk.initSdk(this);
		// requestWindowFeature must run before setContentView; the platform throws if content has
		// already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		findViewById(R.id.setting).setOnClickListener(new View.OnClickListener () {

			
			public void onClick(View arg0) {
				Intent settingsIntent = new Intent();
				settingsIntent.setClass(SplashActivity.this,SettingScreen.class);
				startActivity(settingsIntent);
			}
		});
		
		findViewById(R.id.allapps).setOnClickListener(new View.OnClickListener () {

		
			public void onClick(View arg0) {
				Intent moreAppsIntent = new Intent();
				moreAppsIntent.setClass(SplashActivity.this,MoreApps.class);
				startActivity(moreAppsIntent);
			}
		});
		
		findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener () {

			
			public void onClick(View arg0) {
				// Shares the store link as plain text through the system chooser, so the user
				// picks the target app each time.
				Intent sharing_intent = new Intent(Intent.ACTION_SEND);
				   sharing_intent.setType("text/plain");
				   sharing_intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=zallavel.locker.myname2");
				   startActivity(Intent.createChooser(sharing_intent, "Share using"));
			}
		});
		
		findViewById(R.id.img_new).setOnClickListener(new View.OnClickListener () {

			public void onClick(View arg0) {
				Intent updates = new Intent(SplashActivity.this, UpdateShow.class);
				startActivity(updates);

			}
		});
		
		findViewById(R.id.img_colorart).setOnClickListener(new View.OnClickListener () {

		
			public void onClick(View arg0) {
				Intent colorArtIntent = new Intent();
				colorArtIntent.setClass(SplashActivity.this,ColorArtActivity.class);
				startActivity(colorArtIntent);
			
			}
		});
		
		findViewById(R.id.img_firefly).setOnClickListener(new View.OnClickListener () {

			
			public void onClick(View arg0) {
				Intent launchIntent = getPackageManager().getLaunchIntentForPackage("zallavel.fireflydemo");
				// null when that app is not installed
				if (launchIntent != null)
					startActivity(launchIntent);
			}
		});
		// The banner ad is loaded here, and the lifecycle methods below depend on bannerAd being
		// set at this point.
		bannerAd = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		AdRequest request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
		// Attached right after loadAd. Loading is asynchronous, so onAdLoaded still reaches this
		// listener, and the interstitial appears over this screen as soon as it is ready.
		interstitialAd.setAdListener(new AdListener() {

			public void onAdLoaded() {
				showInterstitial();
			}
		});	
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// The banner resumes after super.onResume, pauses before super.onPause and is destroyed
		// before super.onDestroy, which matches the activity's lifecycle.
		bannerAd.resume();

	}
	@Override
	public void onPause() {
		bannerAd.pause();
		super.onPause();
	
	}
	@Override
	public void onDestroy() {
		AdSdk.dismissFloat(this);
		bannerAd.destroy();
		super.onDestroy();
	}

}
