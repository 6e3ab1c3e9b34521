/*
 * Registers a screen-off receiver when created and unregisters it when destroyed. Each screen-off
 * broadcast starts SwipetoUnlock in a new task. onBind returns null, so the service can only be
 * started, not bound.
 */
package zallavel.locker.myname2;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While running, brings up the lock screen each time the screen turns off.
 */
public class LockUnlockService extends Service {

	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {

		public void onReceive(Context context, Intent intent) {
			Intent lockIntent = new Intent(context, SwipetoUnlock.class);
			// This flag is needed to start an activity from a context that is not an activity.
			lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lockIntent);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// Screen-off broadcasts reach only receivers registered at runtime, so this cannot be done
		// in the manifest.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
