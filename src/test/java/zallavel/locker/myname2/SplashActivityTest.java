/*
 * Tests the splash menu under Robolectric. Each image button is checked by the activity its click
 * starts, and the back key is checked through the rating dialog it may show. What back does
 * depends on connectivity and on a "Never" answer remembered in the app's shared preferences. The
 * static helpers find dialog buttons by text and cut the shadow connection.
 */
package zallavel.locker.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    /**
     * Returns the next start recorded on the splash activity, or null when the click started
     * nothing.
     */
    private Intent tap(int id) {
        splash.findViewById(id).performClick();
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Clicks the button with the given text in a dialog built of a column of buttons. */
    static void clickDialogButton(Dialog dialog, String text) {
        // Assumes the content view's first child is a single ViewGroup holding the buttons
        // directly, so buttons nested deeper are not found. Every button with matching text is
        // clicked, and if no text matches, nothing is clicked and nothing fails.
        ViewGroup column = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof Button && text.equals(((Button) column.getChildAt(i)).getText())) {
                column.getChildAt(i).performClick();
            }
        }
    }

    static void goOffline(Activity activity) {
        // With no active network info, the connectivity manager reports no connection, which
        // backOfflineLeaves relies on.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void menuOpensItsScreens() {
        // Each tap consumes one start, so the order of these lines does not matter.
        assertEquals(SettingScreen.class.getName(), tap(R.id.setting).getComponent().getClassName());
        assertEquals(MoreApps.class.getName(), tap(R.id.allapps).getComponent().getClassName());
        assertEquals(UpdateShow.class.getName(), tap(R.id.img_new).getComponent().getClassName());
        assertEquals(ColorArtActivity.class.getName(), tap(R.id.img_colorart).getComponent().getClassName());
    }

    @Test
    public void moreAppsSearchesTheStoreForTheMakersAppsAndFinishes() {
        MoreApps moreApps = Robolectric.buildActivity(MoreApps.class).setup().get();
        // MoreApps starts the store search during setup, with no click needed.
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/search?q=zallavel", store.getDataString());
        assertTrue(moreApps.isFinishing());
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        Intent chooser = tap(R.id.img_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=zallavel.locker.myname2",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fireflyLaunchesTheInstalledApp() {
        // With the app not installed, the click starts nothing. Once the package manager knows an
        // activity in that package with a MAIN/LAUNCHER filter, which a launch-intent lookup
        // requires, the click starts that component.
        assertNull(tap(R.id.img_firefly));
        ComponentName firefly = new ComponentName("zallavel.fireflydemo", "zallavel.fireflydemo.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(splash.getPackageManager()).addActivityIfNotPresent(firefly);
        shadowOf(splash.getPackageManager()).addIntentFilterForActivity(firefly, launcher);
        assertEquals(firefly, tap(R.id.img_firefly).getComponent());
    }

    @Test
    public void backOnlineAsksForRating() {
        // Robolectric reports an active network by default, so back shows the rating dialog.
        splash.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());

        // Rating opens the store page and dismisses the dialog, but the splash stays open.
        clickDialogButton(rating, "Rate us 5 Star!!!");
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=zallavel.locker.myname2", store.getDataString());
        assertFalse(rating.isShowing());
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        clickDialogButton(ShadowDialog.getLatestDialog(), "No, Thanx");
        assertTrue(splash.isFinishing());
    }

    @Test
    public void neverIsRememberedAndLaterBacksLeave() {
        splash.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        // "Never" finishes the splash and is stored under the key rating, in preferences named
        // after the package.
        clickDialogButton(rating, "Never");
        assertTrue(splash.isFinishing());
        assertEquals("Never", splash.getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE)
                .getString("rating", ""));

        // A new splash reads that answer, so back finishes it at once. The latest dialog is still
        // the first one, which shows that no new dialog appeared.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        later.onBackPressed();
        assertTrue(later.isFinishing());
        assertSame(rating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOfflineLeaves() {
        goOffline(splash);
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        // When offline, back shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
