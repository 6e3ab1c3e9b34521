/*
 * Drives the settings screen under Robolectric by clicking its preferences by key and checking
 * which activity or service each click starts. Some tests then follow those targets: the lock
 * service's screen-off handling, the swipe lock screen, the colour picker's round trip through
 * default shared preferences, and the wallpaper's photo drawing. Each test gets a fresh settings
 * activity from the field initialisers. Starts are read from shadow queues, so each read consumes
 * one recorded start. Broadcasts and dialog button clicks take effect only after the main looper
 * is idled.
 */
package zallavel.locker.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for every test method, so each test gets its own settings
     * activity, already taken through create, start, resume and visible by setup().
     */
    private final SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();

    /**
     * Clicks the preference the way the list does and returns the next activity start recorded on
     * the settings activity, or null if the click started none. An unknown key makes
     * findPreference return null, and the test then fails with a NullPointerException.
     */
    private Intent tap(String key) {
        settings.findPreference(key).performClick(settings.getPreferenceScreen());
        return shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Sends only a down at fromX and an up at toX, both at y 50 and 100 ms apart, with no move
     * events between them, so the view sees just the two end points.
     */
    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void lockEnableStartsTheServiceWhichLocksOnScreenOff() {
        // The start queue is empty before the tap, so the service found afterwards was started by
        // the click.
        assertNull(shadowOf(app).getNextStartedService());
        tap("lock_enable");
        assertEquals(LockUnlockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Robolectric only records the start above and does not run it; setupService builds the
        // service and runs its onCreate, so the broadcast below has a live service to reach.
        LockUnlockService service = Robolectric.setupService(LockUnlockService.class);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so without idling no lock screen would have
        // been started yet.
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(SwipetoUnlock.class.getName(), lock.getComponent().getClassName());
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // activity.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // After onDestroy, a screen-off must start nothing, so teardown has to stop the service
        // listening.
        service.onDestroy();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void swipeAcrossMoreThanHalfUnlocks() {
        SwipetoUnlock lock = Robolectric.buildActivity(SwipetoUnlock.class).setup().get();
        View slider = lock.findViewById(R.id.slideme);
        // The lock screen's static screenWidth and screenHeight must already be set by setup().
        assertTrue(SwipetoUnlock.screenWidth > 0 && SwipetoUnlock.screenHeight > 0);
        // Ending at exactly half the slider's width leaves the lock open, while ending 10 px short
        // of the right edge finishes it, so the threshold lies above half.
        swipe(slider, 10, slider.getWidth() / 2);
        assertFalse(lock.isFinishing());
        swipe(slider, 10, slider.getWidth() - 10);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void previewOpensTheLiveWallpaperChooser() {
        Intent preview = tap("pview");
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(settings, MyNameLWPService.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void pinEnableTurnsThePasscodeEntryOnAndOff() {
        // passcodePref is read directly as a package-visible field. The first tap on pin_enable
        // enables it and the second disables it again.
        assertFalse(settings.passcodePref.isEnabled());
        tap("pin_enable");
        assertTrue(settings.passcodePref.isEnabled());
        assertEquals(PasscodeActivity.class.getName(), tap("passcode").getComponent().getClassName());
        tap("pin_enable");
        assertFalse(settings.passcodePref.isEnabled());
    }

    @Test
    public void systemLockClosesSettingsForTheHomeScreen() {
        // One tap both finishes the settings activity and starts the HOME-category intent.
        Intent home = tap("sysscrnlock");
        assertTrue(settings.isFinishing());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void photoOptionsOpensThePhotoScreen() {
        assertEquals(MyPhoto.class.getName(), tap("photo_options").getComponent().getClassName());
    }

    @Test
    public void firefliesToastsAndKeepsItsValue() {
        tap("fireflies_enable");
        // The toast text is matched exactly.
        assertEquals("Applying Settings", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBoxPreference) settings.findPreference("fireflies_enable")).isChecked());
        // The tap must both check the box and persist the value under the same key.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("fireflies_enable", false));
    }

    @Test
    public void colourEntriesOpenThePickerForTheirKeys() {
        String[][] keys = {{"ncolor", "clockpref"}, {"tcolor", "tclockpref"}, {"dcolor", "datepref"}};
        for (String[] key : keys) {
            // Each tap consumes one start, so every loop pass reads the picker started by its own
            // entry.
            Intent picker = tap(key[0]);
            assertEquals(ColorPickerActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(key[1], picker.getStringExtra("prefkey"));
        }
    }

    @Test
    public void colourPickerStartsFromTheStoredColourAndStoresTheChoice() {
        // commit() writes synchronously, so the stored colour is on record before the picker reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("clockpref", Color.rgb(10, 20, 30)).commit();
        Intent intent = tap("ncolor");
        // The picker is built from the intent that the tap produced, so it receives clockpref as
        // its prefkey extra.
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The lookup depends on the AmbilWarnaDialog stub's layout: the custom view's first child
        // is its vertical column, where index 0 is the swatch and index 1 is the red slider.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        SeekBar red = (SeekBar) sliders.getChildAt(1);
        // Red is seeded from rgb(10, 20, 30), so it reads 10.
        assertEquals(10, red.getProgress());
        red.setProgress(200);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog passes button clicks to its listener through a message, so idling is what
        // runs onOk.
        shadowOf(Looper.getMainLooper()).idle();
        // Only red changed, so rgb(200, 20, 30) is stored under clockpref.
        assertEquals(Color.rgb(200, 20, 30), PreferenceManager.getDefaultSharedPreferences(app).getInt("clockpref", 0));
        assertTrue(picker.isFinishing());
    }

    /**
     * NATIVE graphics mode makes the bitmaps hold real pixels, which getPixel reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaperDrawsTheSavedPhotoCentredOnBlack() {
        MyNameLWPService wallpaper = Robolectric.setupService(MyNameLWPService.class);
        Bitmap screen = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        wallpaper.drawPhoto(new Canvas(screen));
        // With no saved photo, the centre pixel is black.
        assertEquals(Color.BLACK, screen.getPixel(50, 50));

        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is saved through MyPhoto, and the next drawPhoto call shows it.
        Robolectric.buildActivity(MyPhoto.class).setup().get().saveBitmap(photo);
        wallpaper.drawPhoto(new Canvas(screen));
        assertEquals(Color.RED, screen.getPixel(50, 50));
        // x = 35 stays black, so the photo is not stretched to fill the screen. For example, an
        // unscaled 20×20 photo centred on a 100×100 screen spans 40 to 59.
        assertEquals(Color.BLACK, screen.getPixel(35, 50));
    }
}
