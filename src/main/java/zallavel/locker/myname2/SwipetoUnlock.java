/*
 * Stores the screen size in static fields, inflates the layout and listens for touches on the
 * slideme view. The touch handler remembers where a press began and finishes the activity when the
 * finger lifts more than half the view's width to the right of that point.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The lock screen, shown over the system lock. A swipe to the right across "slide to unlock",
 * longer than half its width, unlocks.
 */
public class SwipetoUnlock extends Activity {

	/**
	 * Read by SlidemeTextView when it is built, so they are set before the layout is inflated.
	 */
	public static int screenHeight;
	public static int screenWidth;
	private float downX;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, which fixes the window's features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// These flags let this window show over the keyguard and dismiss it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
		setContentView(R.layout.swipe_unlock);

		findViewById(R.id.slideme).setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					downX = event.getX();
				} else if (event.getAction() == MotionEvent.ACTION_UP
						&& event.getX() - downX > v.getWidth() / 2) {
					// On a 600 px view, pressing at x 100 and lifting at 401 unlocks; lifting at
					// 400 does not, since 300 is not more than 600 / 2.
					finish();
				}
				// Every event is consumed, so the MOVE and UP events that follow the DOWN reach
				// this view.
				return true;
			}
		});
	}
}
