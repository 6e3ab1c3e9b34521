/*
 * Builds a padded TextView in code holding the whats_new string and uses it as the whole screen.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows what this version offers.
 */
public class UpdateShow extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView whatsNew = new TextView(this);
		whatsNew.setPadding(16, 16, 16, 16);
		whatsNew.setText(R.string.whats_new);
		setContentView(whatsNew);
	}
}
