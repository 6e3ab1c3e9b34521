/*
 * Turns a bitmap into a new ARGB bitmap shaped as a rounded rectangle or a circle, transparent
 * outside the shape and framed in a colour just inside its edge. Both entry points work out the
 * output size and corner radius and pass them to shape. shape draws an opaque mask, paints the
 * picture into it, then strokes the frame over it.
 */
package zallavel.locker.myname2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Cuts the editor's picture to a shape, transparent outside, and frames it in a colour.
 */
final class BitmapShaper {

    /**
     * As wide as the frame that MyPhoto.addBorder gives the preview.
     */
    static final int BORDER_WIDTH = 20;

    private BitmapShaper() {}

    /**
     * The radius is in dp, as the editor's corner control gives it.
     */
    static Bitmap applyRoundedCorners(Bitmap bitmap, int color, int radius, Context context) {
        // Converts dp to pixels: 20 dp at density 2 gives 40 px. The output keeps the picture's
        // own size.
        float radiusPx = radius * context.getResources().getDisplayMetrics().density;
        return shape(bitmap, bitmap.getWidth(), bitmap.getHeight(), radiusPx, color);
    }

    /**
     * The largest centred circle: a square whose corner radius is half its side.
     */
    static Bitmap applyCircle(Bitmap bitmap, int color) {
        // A 100x80 picture gives an 80x80 output with radius 40, so the columns beyond the square
        // are cut off.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return shape(bitmap, size, size, size / 2f, color);
    }

    private static Bitmap shape(Bitmap bitmap, int width, int height, float radius, int color) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF bounds = new RectF(0, 0, width, height);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(bounds, radius, radius, paint);
        // The picture and then the frame are drawn only where the shape already stands.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centred: a 100-wide picture in an 80-wide square starts at x = -10.
        canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2f, (height - bitmap.getHeight()) / 2f, paint);

        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        // The stroke straddles the edge of bounds, so only half of it, BORDER_WIDTH pixels, falls
        // inside the bitmap.
        frame.setStrokeWidth(BORDER_WIDTH * 2);
        frame.setColor(color);
        // SRC_ATOP keeps the frame off the transparent area outside the shape.
        frame.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        canvas.drawRoundRect(bounds, radius, radius, frame);
        return output;
    }

}
