/*
 * Robolectric tests that drive MyPhoto through its add popup, camera and gallery results, the
 * editor dialog, BitmapShaper and the back-press rating dialog. Bitmaps are rendered natively so
 * pixel colours can be checked. The Media provider answers MyPhoto's media-store calls. choose
 * opens the popup and taps a row. writePicture writes a JPEG with an EXIF orientation.
 * editCameraPicture runs a whole camera round trip and returns the editor, and preview reads the
 * bitmap the editor shows.
 */
package zallavel.locker.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics make Canvas drawing real, so getPixel returns the colours actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotoTest {

    /**
     * Row positions in the add popup: the gallery row is first, the camera row second.
     */
    private static final int GALLERY_ITEM = 0;
    private static final int CAMERA_ITEM = 1;

    private final MyPhoto photo;

    public MyPhotoTest() {
        // Registered before the activity is built, so every resolver call under the media
        // authority reaches Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        photo = Robolectric.buildActivity(MyPhoto.class).setup().get();
    }

    /**
     * The host's media store: answers a picked picture's Uri with its path, and the scan that the
     * system asks for a camera's output file with a content Uri.
     */
    public static class Media extends ContentProvider {
        /**
         * The file path the next query reports; tests set it before delivering a gallery result.
         */
        static String path;

        public boolean onCreate() { return true; }

        /**
         * Every call gets the same content Uri back under EXTRA_STREAM, whatever method it names.
         */
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/2"));
            return scanned;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Adds one value per row, so this works only for a one-column projection.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {path});
            return cursor;
        }

        public String getType(Uri uri) { return null; }

        public Uri insert(Uri uri, ContentValues values) { return null; }

        public int delete(Uri uri, String selection, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private IntentForResult choose(int item) {
        photo.findViewById(R.id.add_btn).performClick();
        // The latest popup is the one add_btn has just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        ((ViewGroup) menu.getContentView()).getChildAt(item).performClick();
        // The gallery and camera rows are not sticky, so a tap must close the popup.
        assertFalse(menu.isShowing());
        // Returns the oldest started-for-result intent not yet taken.
        return shadowOf(photo).getNextStartedActivityForResult();
    }

    private static void writePicture(File file, int width, int height, int orientation) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The tag is set after the JPEG is written, since saveAttributes updates the metadata of
        // an existing file.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }

    /** A 200x100 camera picture tagged as turned by 90 degrees, opened in the editor. */
    private Dialog editCameraPicture() throws Exception {
        IntentForResult camera = choose(CAMERA_ITEM);
        // Written between the camera request and its result, so the file exists when the result
        // arrives.
        writePicture(photo.getRawPhotoFile(photo), 200, 100, ExifInterface.ORIENTATION_ROTATE_90);
        // The result intent carries no data; the picture is read from the raw photo file.
        shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return ShadowDialog.getLatestDialog();
    }

    private static Bitmap preview(Dialog editor) {
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image_selected)).getDrawable()).getBitmap();
    }

    @Test
    public void menuItemsStartCameraAndGalleryRequests() {
        IntentForResult camera = choose(CAMERA_ITEM);
        // The camera uses request code 1 and the gallery code 2, so a result can be matched to its
        // request.
        assertEquals(1, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        IntentForResult gallery = choose(GALLERY_ITEM);
        assertEquals(2, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
    }

    @Test
    public void cameraPictureOpensTurnedAndFramedInTheEditor() throws Exception {
        Bitmap shown = preview(editCameraPicture());
        // 200x100 turned by 90 degrees is 100x200; a BORDER_WIDTH frame of 20 on each side makes
        // it 140x240.
        assertEquals(140, shown.getWidth());
        assertEquals(240, shown.getHeight());
        // (5,5) lies inside the frame, which is white before any colour is picked.
        assertEquals(Color.WHITE, shown.getPixel(5, 5));
    }

    @Test
    public void largeGalleryPictureIsDownsampledForTheEditor() throws Exception {
        IntentForResult gallery = choose(GALLERY_ITEM);
        File picture = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        // These bytes do not decode as an image, so this result must open no editor.
        Files.write(picture.toPath(), "not a picture".getBytes());
        Media.path = picture.getPath();
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertNull(ShadowDialog.getLatestDialog());

        writePicture(picture, 1200, 900, ExifInterface.ORIENTATION_NORMAL);
        Media.path = picture.getPath();
        shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));

        Bitmap shown = preview(ShadowDialog.getLatestDialog());
        // 1200x900 read at half size is 600x450; adding 40 on each axis for the frame gives
        // 640x490.
        assertEquals(640, shown.getWidth());
        assertEquals(490, shown.getHeight());
    }

    @Test
    public void sampleSizeIsTheRoundedRatioOfTheSmallerAxis() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1200;
        options.outHeight = 900;
        // For 500x375 both ratios are 2.4 and round to 2. For 400x200 they are 3 and 4.5, and the
        // smaller gives 3. An exact fit gives 1.
        assertEquals(2, MyPhoto.calculateInSampleSize(options, 500, 375));
        assertEquals(3, MyPhoto.calculateInSampleSize(options, 400, 200));
        assertEquals(1, MyPhoto.calculateInSampleSize(options, 1200, 900));
    }

    @Test
    public void editorControlsReshapeAndRecolourThePreview() throws Exception {
        Dialog editor = editCameraPicture();
        RadioGroup shape = (RadioGroup) editor.findViewById(R.id.rdogrp);
        shape.check(R.id.rounded);
        // The rounded shape replaces the framed view: the turned picture is 100 wide again, and
        // its corner pixel is cut away.
        assertEquals(100, preview(editor).getWidth());
        assertEquals(Color.TRANSPARENT, preview(editor).getPixel(0, 0));

        TextView colour = (TextView) editor.findViewById(R.id.color_choose);
        colour.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker's sliders sit in the first child of the dialog's custom panel; setting the
        // third and fourth to zero yields the red checked below.
        ViewGroup sliders = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) sliders.getChildAt(2)).setProgress(0);
        ((SeekBar) sliders.getChildAt(3)).setProgress(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the picked colour reaches both the label and the
        // preview.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, colour.getCurrentTextColor());
        // (50,5) lies within the 20-pixel frame along the top edge.
        assertEquals(Color.RED, preview(editor).getPixel(50, 5));

        // Save keeps the seek bar's value and closes the dialog; a later cancel leaves the saved
        // 40 in place.
        editor.findViewById(R.id.cornerdp).performClick();
        photo.seekBar.setProgress(40);
        photo.radiusDialog.findViewById(R.id.btnDialogSave).performClick();
        assertEquals(40, photo.cornerRadius);
        assertFalse(photo.radiusDialog.isShowing());
        editor.findViewById(R.id.cornerdp).performClick();
        photo.seekBar.setProgress(10);
        photo.radiusDialog.findViewById(R.id.btnDialogCancel).performClick();
        assertEquals(40, photo.cornerRadius);

        shape.check(R.id.circle);
        // The circle is cut from the 100-pixel square of the 100x200 picture.
        assertEquals(100, preview(editor).getHeight());
        Dialog radius = photo.radiusDialog;
        editor.findViewById(R.id.cornerdp).performClick();
        // A second open reuses the radius dialog built the first time.
        assertSame(radius, photo.radiusDialog);
    }

    @Test
    public void shaperCutsTheShapeAndFramesItInTheColour() {
        Bitmap picture = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);

        // The output keeps the 100 width. The 40-pixel stroke centred on the edge leaves rows 0 to
        // 19 red and blue from row 21; row 20 lies on the antialiased border and is not checked.
        Bitmap rounded = BitmapShaper.applyRoundedCorners(picture, Color.RED, 10, photo);
        assertEquals(100, rounded.getWidth());
        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.RED, rounded.getPixel(50, 19));
        assertEquals(Color.BLUE, rounded.getPixel(50, 21));

        Bitmap circle = BitmapShaper.applyCircle(picture, Color.RED);
        // An 80x80 square with radius 40. (8,8) is about 45 from the centre (40,40), so it is
        // outside. (40,19) lies in the 20-pixel frame, and the centre shows the picture shifted 10
        // to the left.
        assertEquals(80, circle.getWidth());
        assertEquals(80, circle.getHeight());
        assertEquals(Color.TRANSPARENT, circle.getPixel(8, 8));
        assertEquals(Color.RED, circle.getPixel(40, 19));
        assertEquals(Color.BLUE, circle.getPixel(40, 40));
    }

    @Test
    public void doneSavesTheFittedPreviewAndCancelSavesNothing() throws Exception {
        // Where saveBitmap writes: image.png in the package-named folder under external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "zallavel.locker.myname2/image.png");
        Dialog editor = editCameraPicture();
        editor.findViewById(R.id.cancel).performClick();
        assertFalse(editor.isShowing());
        // Cancel closes the editor and leaves no file behind.
        assertFalse(saved.exists());

        editor = editCameraPicture();
        editor.findViewById(R.id.done).performClick();
        assertFalse(editor.isShowing());
        Bitmap wallpaper = BitmapFactory.decodeFile(saved.getPath());
        // The 140x240 preview is scaled by the same factor on both axes, about 1.96, to fit the
        // test screen.
        assertEquals(274, wallpaper.getWidth());
        assertEquals(470, wallpaper.getHeight());
    }

    @Test
    public void backAsksForRatingOnlineAndLeavesOffline() {
        photo.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The rate button opens the store page and closes the dialog, while the activity stays
        // open.
        SplashActivityTest.clickDialogButton(rating, "Rate us 5 Star!!!");
        assertEquals("http://play.google.com/store/apps/details?id=zallavel.locker.myname2",
                shadowOf(photo).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());

        photo.onBackPressed();
        // Never finishes the activity and records the choice under rating in the package-named
        // preferences.
        SplashActivityTest.clickDialogButton(ShadowDialog.getLatestDialog(), "Never");
        assertTrue(photo.isFinishing());
        assertEquals("Never", photo.getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE)
                .getString("rating", ""));

        MyPhoto offline = Robolectric.buildActivity(MyPhoto.class).setup().get();
        // Without a connection, back still finishes the activity.
        SplashActivityTest.goOffline(offline);
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }
}
