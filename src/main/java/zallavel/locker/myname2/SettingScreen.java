/*
 * Builds the settings screen from the preference XML and connects each entry to an action. Actions
 * include starting the lock service, previewing the live wallpaper, opening the passcode, photo
 * and colour-picker activities, and going to the home screen. The lock_enable checkbox is checked
 * again at startup, on its click, and in onPause and onDestroy, so the service starts whenever the
 * box is left checked. The passcode entry is enabled only while pin_enable is checked. The colour
 * entries record which colour is being edited in the static editedColorIndex before starting the
 * picker.
 */
package zallavel.locker.myname2;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingScreen extends PreferenceActivity {

    public static int editedColorIndex = 0;
    public static Integer sharedCounter = 0;
	protected boolean initialized = true;
	int pendingCount = 0;
	PreferenceScreen passcodePref;
	private PreferenceScreen photoOptionsPref;

	/**
	 * Starts LockUnlockService only while lock_enable is checked; unchecking issues no stop here.
	 * Calling startService on a service that is already running delivers another start command
	 * rather than creating a second instance.
	 */
	public void updateLockService(){
		CheckBoxPreference lockEnablePref = (CheckBoxPreference) findPreference("lock_enable");
		if(lockEnablePref.isChecked()) {
			Intent lockScrnIntent = new Intent(this,LockUnlockService.class);
			startService(lockScrnIntent);
		}
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        addPreferencesFromResource(R.xml.preference);
        ((AdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        
        CheckBoxPreference lockEnablePref = (CheckBoxPreference) findPreference("lock_enable");
        // Runs once at startup, so a lock already enabled in the stored preferences gets its
        // service started when settings open.
        updateLockService();
        lockEnablePref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					
					// Preference.performClick runs the checkbox's own toggle before this listener,
					// so isChecked already holds the new value. Returning false lets the usual
					// click handling continue.
					public boolean onPreferenceClick(Preference arg0) {
						updateLockService();
						return false;
					}
				});
        
        Preference previewPref = findPreference("pview");
        previewPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference arg0) {
					// Opens the system live-wallpaper change screen preset to MyNameLWPService by
					// naming its component. NO_HISTORY keeps that screen off the back stack once
					// the user leaves it.
					Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					String packageName = MyNameLWPService.class.getPackage().getName();
					String className = MyNameLWPService.class.getCanonicalName();
				    ComponentName componentToLaunch = new ComponentName(packageName, className);
				    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentToLaunch);
				    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					startActivity(intent);
				return false;
			}
		});
        
        photoOptionsPref = (PreferenceScreen) findPreference("photo_options");
        passcodePref = (PreferenceScreen) findPreference("passcode");
        CheckBoxPreference pinEnablePref = (CheckBoxPreference) findPreference("pin_enable");
        pinEnablePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			// By the time this runs, the clicked checkbox already shows its new state, so the
			// passcode entry follows it directly.
			public boolean onPreferenceClick(Preference arg0) {
				if(((CheckBoxPreference) arg0).isChecked()){
					passcodePref.setEnabled(true);
				} else {
					passcodePref.setEnabled(false);
				}
				return false;
			}
		});
        // Sets the initial enabled state from the saved checkbox value. The listener above only
        // reacts to later clicks.
        if(pinEnablePref.isChecked()){
        	passcodePref.setEnabled(true);
        } else {
        	passcodePref.setEnabled(false);
        }
        
        passcodePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        	 public boolean onPreferenceClick(Preference preference) {
 					// Opens PasscodeActivity with the intentionString extra set to "changePass".
 					Intent launchPassUnlock = new Intent(SettingScreen.this, PasscodeActivity.class);
 					launchPassUnlock.putExtra("intentionString", "changePass");
 					startActivity(launchPassUnlock);
 					return false;
 			}
		});
        
        
        Preference sysScrnPref = findPreference("sysscrnlock");
        sysScrnPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
        	
			public boolean onPreferenceClick(Preference arg0) {
				// Closes settings first, then starts the home screen in a new task.
				finish();
				Intent homeIntent = new Intent(Intent.ACTION_MAIN);
				homeIntent.addCategory(Intent.CATEGORY_HOME);
				homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(homeIntent);
				return false;
			}
		});
        
       
        photoOptionsPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference arg0) {
				Intent intent = new Intent();
				intent.setClass(SettingScreen.this,
						MyPhoto.class);
				startActivity(intent);
				return false;
			}
		});
        
        
        CheckBoxPreference enableFirefliesPref = (CheckBoxPreference) findPreference("fireflies_enable");
        enableFirefliesPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference arg0) {
				// Both of these checkboxes only show a toast on click. Their new values are stored
				// by the preference framework itself, since a checkbox preference persists under
				// its key.
				Toast.makeText(SettingScreen.this,
						"Applying Settings", Toast.LENGTH_SHORT).show();
				return false;
			}
		});
        
        CheckBoxPreference enableAnimatedPref = (CheckBoxPreference) findPreference("isphoto_animated");
        enableAnimatedPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference arg0) {
				Toast.makeText(SettingScreen.this,
						"Applying Settings", Toast.LENGTH_SHORT).show();
				return false;
			}
		});
        
        Preference clockColorPref = findPreference("ncolor");
        clockColorPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			
			public boolean onPreferenceClick(Preference clockpref) {
	    		// Each colour entry opens ColorPickerActivity with the preference key to edit,
	    		// white as the default colour, and an intentionString naming the element. The
	    		// three handlers differ only in those values and in editedColorIndex.
	    		Intent clockcolorintent = new Intent(SettingScreen.this,
						ColorPickerActivity.class);
	    		clockcolorintent.putExtra("prefkey","clockpref");
	    		// The static editedColorIndex marks which color is edited: 0 for "clockpref", 1 for
	    		// "tclockpref", 2 for "datepref". It is set before the picker starts.
	    		SettingScreen.editedColorIndex = 0;
	    		clockcolorintent.putExtra("defaultColor", Color.WHITE);
	    		clockcolorintent.putExtra("intentionString", "clock");
				startActivity(clockcolorintent);
				return false;
			}
		});

        Preference tClockColorPref = findPreference("tcolor");
        tClockColorPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference clockpref) {
                Intent clockcolorintent = new Intent(SettingScreen.this,
                        ColorPickerActivity.class);
                clockcolorintent.putExtra("prefkey","tclockpref");
                // Index 1 pairs with the "tclockpref" key passed above.
                SettingScreen.editedColorIndex = 1;
                clockcolorintent.putExtra("defaultColor", Color.WHITE);
                clockcolorintent.putExtra("intentionString", "clock");
                startActivity(clockcolorintent);
                return false;
            }
        });

		Preference dateColorPref = findPreference("dcolor");
		dateColorPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference datepref) {
				Intent datecolorintent = new Intent(SettingScreen.this,
						ColorPickerActivity.class);
				datecolorintent.putExtra("prefkey","datepref");
				// Index 2 pairs with the "datepref" key passed above.
				SettingScreen.editedColorIndex = 2;
				datecolorintent.putExtra("defaultColor", Color.WHITE);
				datecolorintent.putExtra("intentionString", "date");
				startActivity(datecolorintent);
				return false;
			}
		});
    }
    
    @Override
	public void onDestroy() {
		super.onDestroy();
    	
			// Re-checking on destroy and pause means a lock_enable change made just before leaving
			// settings still starts the service.
			updateLockService();
		
	}
    
    @Override
	public void onPause() {
			super.onPause();
		
				updateLockService();
			
		}
}
