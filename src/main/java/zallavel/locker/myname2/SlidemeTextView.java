/*
 * A custom view that draws a fixed, centred text line filled with a moving grey-to-white gradient.
 * The shader is shifted a little on every draw and invalidate is called at the end of onDraw, so
 * the text animates continuously. Orientation and font size are chosen from the screen size stored
 * in SwipetoUnlock.
 */
package zallavel.locker.myname2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class SlidemeTextView extends View {

	private Paint textPaint;
	private float offset = 0;
	private boolean started = false;
	private boolean isLandscape;
	private String text = "slide to unlock";
	public Typeface typeface;

	Matrix gradientMatrix = new Matrix();
		
	public SlidemeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_my_view();	
	}
	
	private void init_my_view(){
		// Orientation is fixed once at construction from SwipetoUnlock's stored screen size, so a
		// later rotation does not change it.
		if (SwipetoUnlock.screenHeight < SwipetoUnlock.screenWidth)
			isLandscape = true;
		else
			isLandscape = false;
		
		typeface = Typeface.createFromAsset(getContext().getAssets(), "ubun.ttf");
		textPaint = new Paint();
		textPaint.setColor(Color.GRAY);
        textPaint.setFakeBoldText(true);
        textPaint.setAntiAlias(true);
        // Grey up to 0.6 of the 200-pixel span, then fading to white at the end. MIRROR reflects
        // the span, so the pattern repeats every 400 px as grey, then white, then grey.
        int colors[] = {
			Color.argb(255, 120, 120, 120),
			Color.argb(255, 120, 120, 120), 
			Color.argb(255, 120, 120, 120), 
			Color.argb(255, 255, 255, 255)
		};
        float positions[] = { 0f, 0.3f, 0.6f, 1};
        LinearGradient gradient = new LinearGradient(
				0, 0, 200, 0, colors, positions, Shader.TileMode.MIRROR);
        textPaint.setShader(gradient);
   }
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Each frame shifts the gradient 5 px to the right. After 80 frames (400 px), the mirrored
		// pattern is back where it began.
		offset = 5 + offset;
			gradientMatrix = new Matrix();
        gradientMatrix.setTranslate(offset, 0);
        textPaint.getShader().setLocalMatrix(gradientMatrix);
        
        // Landscape always uses size 50. In portrait, a screen 320 px wide gets 25, 720 px gets
        // 50, and 1080 px gets 80.
        if(isLandscape){
        	textPaint.setTextSize(50);	
        }
        else if(SwipetoUnlock.screenWidth < 480){
          	textPaint.setTextSize(25);	
        }
        else if(SwipetoUnlock.screenWidth<=900)
        	textPaint.setTextSize(50);
        else if(SwipetoUnlock.screenWidth > 900 )
        	textPaint.setTextSize(80);
        	
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        
		int x = canvas.getWidth() / 2;
		// Centred horizontally at half the canvas width. The y value of 50 is the text baseline,
		// not its top.
		canvas.drawText(text, x, 50, textPaint);
        // Requesting another draw from inside onDraw keeps the gradient moving for as long as the
        // view is shown.
        invalidate();
	}
	
	public void setStart(boolean start){
		started = start;
		invalidate();
	}
	
}
