/*
 * Shows an AmbilWarnaDialog seeded from the default preferences and finishes the activity when the
 * dialog closes. The chosen colour is written back under the same key only on OK.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Picks the colour stored under the "prefkey" extra in the default preferences, starting from the
 * stored colour or else the "defaultColor" extra.
 */
public class ColorPickerActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final String prefKey = getIntent().getStringExtra("prefkey");
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A stored colour wins over the extra; with neither present, the dialog opens on white.
		int color = prefs.getInt(prefKey, getIntent().getIntExtra("defaultColor", Color.WHITE));
		new AmbilWarnaDialog(this, color, new AmbilWarnaDialog.OnAmbilWarnaListener() {

			public void onOk(AmbilWarnaDialog dialog, int color) {
				// commit writes synchronously, so the value is stored before the activity
				// finishes.
				prefs.edit().putInt(prefKey, color).commit();
				finish();
			}

			public void onCancel(AmbilWarnaDialog dialog) {
				finish();
			}
		}).show();
	}
}
