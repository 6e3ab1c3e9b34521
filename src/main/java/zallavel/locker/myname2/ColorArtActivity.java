package zallavel.locker.myname2;

import android.app.Activity;

/**
 * The color art screen: a plain screen under its own title, set in the manifest.
 */
public class ColorArtActivity extends Activity {
}
