/*
 * Starts a view intent for the store's search page, then finishes at once, so this activity does
 * not stay on the back stack.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the store's search for the maker's apps, which share the "zallavel" package prefix.
 */
public class MoreApps extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent storeIntent = new Intent(Intent.ACTION_VIEW);
		storeIntent.setData(Uri.parse("http://play.google.com/store/search?q=zallavel"));
		startActivity(storeIntent);
		finish();
	}
}
