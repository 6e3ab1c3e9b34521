/*
 * Lets the user pick a gallery photo or take one with the camera, then shows it in an editing
 * dialog with a colored border. onActivityResult stores the file path in the static imagePath.
 * loadImageSize then turns the picture's dimensions into a target box of at most 500 pixels a
 * side, and decodeScaledImage uses that box to subsample and EXIF-rotate the picture before
 * showEditorDialog shows it. Shape, radius, color, done and cancel actions go to separate listener
 * objects that get this activity, the radio group and the preview view. A banner ad follows the
 * activity lifecycle, and back with a network connection opens a rating prompt.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MyPhoto extends Activity {
	/**
	 * Path of the picture being edited. It is static, so it is shared by every instance and
	 * outlives the activity. onActivityResult sets it before loadImageSize and decodeScaledImage
	 * read it.
	 */
	public static String imagePath = "";
	public static ArrayList selectedImages = new ArrayList();
	int screenHeight;
	int screenWidth;
	private ImageView imageView;
	private AdView adView;
	Dialog radiusDialog;
	/**
	 * The border color, white by default.
	 */
	int selectedColor = Color.WHITE;
	SeekBar seekBar;
	int cornerRadius = 25;
	int pendingRadius = 0;
	ActionPopup imageSourceMenu;
	/**
	 * Maps the EXIF orientation tag of the file at imagePath to clockwise degrees for
	 * Matrix.postRotate. The result is 90, 180 or 270, or 0 for a normal or other tag and for EXIF
	 * data that can't be read.
	 */
	private float getExifRotation(String imageFilePath) {

		try {
			ExifInterface exif = new ExifInterface(imagePath);
			int rotate = 0;
			int ort = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (ort) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;

			}
			return rotate;
		} catch (IOException e) {
			// unreadable EXIF data: no rotation
		}

		return 0;
	}

	/**
	 * Box the decoded preview should fit. loadImageSize fills it and decodeScaledImage reads it,
	 * so loadImageSize has to run first.
	 */
	private int targetHeight;
	private int targetWidth;

	/**
	 * Uses the bounds already in options: each axis ratio is rounded and the smaller one wins. For
	 * 4000x3000 into 500x375 both ratios are 8, giving 8. A 600-pixel height against 500 rounds
	 * 1.2 to 1, so no subsampling happens, and any image inside the box keeps 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {

		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int heightRatio = Math.round(((float) height / (float) reqHeight));
			final int widthRatio = Math.round(((float) width / (float) reqWidth));
			inSampleSize = Math.min(heightRatio,widthRatio);
		}

		return inSampleSize;
	}

	/**
	 * Asks the camera app to write the full-size photo to photoOutputUri rather than return a
	 * thumbnail in the result.
	 */
	Intent createCameraIntent(Uri photoOutputUri) {

		final Intent cameraIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
		cameraIntent
				.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

		return cameraIntent;
	}

	/**
	 * Fixed file raw_photo.jpg in a folder named after the package at the external storage root;
	 * the folder is created on first use. onActivityResult reads camera results back from this
	 * path.
	 */
	File getRawPhotoFile(Context context) {

		final File photoDir = new File(
				Environment.getExternalStorageDirectory(),
				context
						.getPackageName());
		if (!photoDir.exists()) {
			photoDir.mkdir();
		}
		return new File(photoDir, "raw_photo.jpg");
	}

	/**
	 * Returns a new bitmap wider and taller by borderWidth on each side, filled with color, with
	 * the source drawn at the inset. For example, 100x80 with a border of 10 becomes 120x100. The
	 * source bitmap is left as it was.
	 */
	private Bitmap addBorder(Bitmap resource, int color, int borderWidth) {
		final Bitmap dest = Bitmap.createBitmap(resource.getWidth() + borderWidth * 2,
				resource.getHeight() + borderWidth * 2, resource.getConfig());
		final Canvas canvas = new Canvas(dest);

		canvas.drawColor(color);
		canvas.drawBitmap(resource, borderWidth, borderWidth, null);

		return dest;
	}
	
	/**
	 * Gallery is listed first and camera second. Item selection is handled by ImageSourceListener.
	 */
	private void setupPickerOptions() {
		final PickerItem cameraItem = new PickerItem(
				4, getString(R.string.txt_image_fromcamera),
				getResources().getDrawable(R.drawable.camera));
		final PickerItem galleryItem = new PickerItem(5,
				getString(R.string.txt_image_fromgallery),
				getResources().getDrawable(R.drawable.gallery));

		cameraItem.setSticky(true);
		galleryItem.setSticky(true);

		imageSourceMenu = new ActionPopup(this, LinearLayout.VERTICAL);
		imageSourceMenu.addItem(galleryItem);
		imageSourceMenu.addItem(cameraItem);
		imageSourceMenu
				.setOnSelectListener(new ImageSourceListener(this));

		imageSourceMenu.setOnCallback(new EmptyCallbackListener(this));
	}

	/**
	 * Decodes twice: first only the bounds that calculateInSampleSize needs, then the pixels at
	 * that subsampling in ARGB_8888, and the result is rotated by the EXIF angle. Any failure,
	 * including a null pixel decode reaching getWidth, ends in a catch and returns null.
	 */
	final Bitmap decodeScaledImage() {
		Bitmap Image = null;
		try {
			// Get the width/height of the image
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;

			FileInputStream boundsStream = new FileInputStream(imagePath);
			BitmapFactory.decodeStream(boundsStream, null,
					options);
			boundsStream.close();

			// Decode the image file into a Bitmap sized to fill the view
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inSampleSize = calculateInSampleSize(options, targetWidth,
					targetHeight);
			options.inScaled = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			Bitmap tempImage;
			try {
				FileInputStream pixelStream = new FileInputStream(imagePath);
				tempImage = BitmapFactory.decodeStream(pixelStream, null, options);
				pixelStream.close();
			} catch (Exception e) {
				tempImage = null;
				e.printStackTrace();
			}

			final Matrix matrix = new Matrix();

			matrix.postRotate(getExifRotation(imagePath));

			final int width = tempImage.getWidth();
			final int height = tempImage.getHeight();

			try {
				Image = Bitmap.createBitmap(tempImage, 0, 0, width, height,
						matrix, true);
			} catch (Exception e) {
				Image = null;
				e.printStackTrace();

			}

		} catch (Exception e) {
			Image = null;
			e.printStackTrace();
		}
		return Image;
	}

	/**
	 * Reads only the bounds and fits them into a 500-pixel box with the aspect kept. 4000x3000 has
	 * aspect 1.33 and gives 500x375. A 3000x4000 portrait gives 375x500, and a square takes the
	 * else branch and gets 500x500.
	 */
	private void loadImageSize() {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(imagePath, options);
		final float width = options.outWidth;
		final float height = options.outHeight;

		final float aspect = width / height;

		if (aspect > 1) {
			targetWidth = 500;
			targetHeight = (int) (500 / aspect);
		} else {
			targetWidth = (int) (500 * aspect);
			targetHeight = 500;
		}

	}

	/**
	 * The dialog can't be cancelled by back or by an outside touch, so only the done and cancel
	 * listeners, which get it, close it.
	 */
	private void showEditorDialog() {
		
		final Dialog dialog = new Dialog(this,R.style.FullHeightDialog);
		dialog.setContentView(R.layout.image_editor);
		dialog.setTitle("");
		dialog.setCancelable(false);
		final TextView colorChooser = (TextView) dialog
				.findViewById(R.id.color_choose);
		final TextView corner = (TextView) dialog
				.findViewById(R.id.cornerdp);
		final TextView done = (TextView) dialog.findViewById(R.id.done);
		final TextView cancel = (TextView) dialog
				.findViewById(R.id.cancel);
		final ImageView iv = (ImageView) dialog
				.findViewById(R.id.image_selected);

		final Bitmap bitmap = decodeScaledImage();
		// null when the picture can't be read or decoded: there is nothing to edit
		if (bitmap == null)
			return;
		// The preview starts with a selectedColor border of BitmapShaper.BORDER_WIDTH. The
		// listeners below share the radio group and this view to redraw it.
		iv.setImageBitmap(addBorder(bitmap, selectedColor, BitmapShaper.BORDER_WIDTH));
		colorChooser.setTextColor(selectedColor); //color button
		 final RadioGroup group = (RadioGroup) dialog
		 .findViewById(R.id.rdogrp);
		
		 group.setOnCheckedChangeListener(new
		 ShapeChangeListener(this,group,iv));
		
		 corner.setOnClickListener(new RadiusDialogListener(this,group,iv));
		
		 colorChooser.setOnClickListener(new ColorPickerOpenListener(this,colorChooser,group,iv));
		
		 done.setOnClickListener(new EditorDoneListener(this,group,iv,dialog));
		
		 cancel.setOnClickListener(new EditorCancelListener(this,dialog));
		 
		 dialog.show();
	}
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	/**
	 * With a connection, back opens the rating prompt instead of leaving. Without one, the
	 * activity closes normally.
	 */
	@Override
	public void onBackPressed() {
		if(isNetworkAvailable())
			{
			showRatingDialog();
			 }
		 else
			 super.onBackPressed();
	}
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.image_picker);
		 DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			screenHeight=dm.heightPixels;
			screenWidth=dm.widthPixels;
			
		selectedImages.clear();
		imageView = (ImageView) findViewById(R.id.Image1);
		
		setupPickerOptions();
		adView = (AdView)this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
		findViewById(R.id.add_btn).setOnClickListener(new PhotoClickListener(this));
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {		
	    adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
	/**
	 * Scales by the smaller ratio so the result fits inside wantedWidth by wantedHeight with its
	 * aspect kept. For 1000x500 into 400x400 the ratios are 0.4 and 0.8, so the output is 400x200.
	 */
	public Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {
		float scaleWidth = (float) wantedWidth / bitmap.getWidth();
		float scaleHeight = (float) wantedHeight / bitmap.getHeight();
		float scale ;
		if(scaleHeight>scaleWidth)
			scale = scaleWidth ;
		else
			scale = scaleHeight;
		int targetWidth = (int) (bitmap.getWidth() * scale);
		int targetHeight = (int) (bitmap.getHeight() * scale);
		Bitmap output = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);
	    return output;
	}	
	/**
	 * A stored rating of Never, in any letter case, skips the prompt and closes the activity.
	 * Otherwise each of the three buttons gets a listener that holds this activity and the dialog.
	 */
	public void showRatingDialog() {
		SharedPreferences sp = getSharedPreferences("zallavel.locker.myname2", MODE_PRIVATE);
		String ratingValue = sp.getString("rating","");
		if(ratingValue.equalsIgnoreCase("Never"))
		{
			finish();
		}else{

		   final Dialog dialog = new Dialog(this);
	       dialog.setTitle("Love using this LWP?");
	       LinearLayout ll = new LinearLayout(this);
	       ll.setOrientation(LinearLayout.VERTICAL);
	       
	       Button b1 = new Button(this);
	       b1.setText("Rate us 5 Star!!!");
	       b1.setOnClickListener(new RateFiveStarListener(this,dialog));
	       ll.addView(b1);
	       
	       Button b2 = new Button(this);
	       b2.setPadding(0, 0, 0, 10);
	       b2.setText("No, Thanx");
	       b2.setOnClickListener(new DismissAndFinishListener(this,dialog));
	       ll.addView(b2);	
	       
	       Button b3 = new Button(this);
	       b3.setText("Never");
	       b3.setOnClickListener(new RatingNeverListener(this,dialog));
	       ll.addView(b3);
	       
	       TextView tv1 = new TextView(this);
	       tv1.setText("");
	       tv1.setHeight(50);
	       tv1.setPadding(4, 0, 4, 10);
	       ll.addView(tv1);
	       
	       dialog.setContentView(ll);        
	       dialog.show();        
		}
	}	
	/**
	 * Writes image.png into the same package-named folder that getRawPhotoFile uses, replacing any
	 * earlier file. Write errors are only printed.
	 */
	void saveBitmap(Bitmap bitmap) {
		String path = Environment.getExternalStorageDirectory().toString();
		String packagename = this.getPackageName();
		path = path+"/"+packagename;
		File direct = new File(path);
		if (!direct.exists()) {
			direct.mkdir();
		}
		File file = new File(direct.getAbsolutePath(), "image.png");  
		      try {
		          FileOutputStream out = new FileOutputStream(file);
		          bitmap.compress(Bitmap.CompressFormat.PNG, 70, out);
		          out.flush();
		          out.close();
		      } catch (FileNotFoundException e) {
		          e.printStackTrace();
		      }
		      catch (Exception e) {
		          e.printStackTrace();
		      }		
	}
	/**
	 * Code 2 is handled as a gallery pick and 1 as a camera capture. In both, imagePath must be
	 * set before loadImageSize, and that before showEditorDialog, because each step reads what the
	 * one before stored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// handle gallery action result
		if (requestCode == 2 && resultCode == Activity.RESULT_OK
				&& null != data) {
			final Uri selectedImage = data.getData();

			final String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// get the Uri of the selected file

			final Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// The gallery Uri becomes a file path through the MediaStore DATA column of the first
			// row.
			cursor.moveToFirst();

			final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			final String filePath = cursor.getString(columnIndex);
			cursor.close();

			imagePath = filePath;

			loadImageSize();

			showEditorDialog();
		}
		// handle camera action result
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// Nothing in data is read for the camera; the path comes from getRawPhotoFile.
			final Uri photoOutputUri = Uri.fromFile(getRawPhotoFile(getApplicationContext()));
			imagePath = photoOutputUri.getPath();

			loadImageSize();

			showEditorDialog();
		}

	}
}
