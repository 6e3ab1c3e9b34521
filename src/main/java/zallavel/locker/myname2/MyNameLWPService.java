/*
 * Each PhotoEngine redraws the whole frame when its surface changes or it becomes visible: it
 * locks the canvas, calls drawPhoto and posts the result. drawPhoto clears to black and, if the
 * saved file decodes, draws it centred, so a picture larger than the surface is cropped evenly on
 * each side.
 */
package zallavel.locker.myname2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * Live wallpaper that shows the photo saved by the photo editor, centred on black.
 */
public class MyNameLWPService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new PhotoEngine();
	}

	/**
	 * Black alone until MyPhoto.saveBitmap has written image.png to the package folder.
	 */
	void drawPhoto(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		File photoFile = new File(Environment.getExternalStorageDirectory(), getPackageName() + "/image.png");
		// The file is decoded on every draw, so a newly saved picture shows on the next redraw.
		// The result is null for a missing or unreadable file.
		Bitmap photo = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
		if (photo != null) {
			canvas.drawBitmap(photo, (canvas.getWidth() - photo.getWidth()) / 2f,
					(canvas.getHeight() - photo.getHeight()) / 2f, null);
		}
	}

	class PhotoEngine extends Engine {

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Nothing is drawn while the wallpaper is hidden.
			if (visible) {
				draw();
			}
		}

		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = holder.lockCanvas();
			// lockCanvas can return null when the surface is not ready; the frame is then skipped.
			if (canvas != null) {
				drawPhoto(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
