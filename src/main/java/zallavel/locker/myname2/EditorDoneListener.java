/*
 * Takes the bitmap currently shown in the editor's ImageView and scales it with
 * MyPhoto.scaleBitmap to MyPhoto's stored screen size. It then writes the result with saveBitmap
 * and closes the dialog.
 */
package zallavel.locker.myname2;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

/**
 * Saves the picture as the preview shows it, fitted to the screen, for the live wallpaper.
 */
class EditorDoneListener implements View.OnClickListener {

    final MyPhoto photo;
    private final ImageView imageView;
    private final Dialog dialog;

    EditorDoneListener(MyPhoto photo, RadioGroup group, ImageView imageView, Dialog dialog) {
        this.photo = photo;
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The ImageView must hold a BitmapDrawable here, or the cast fails.
        BitmapDrawable shown = (BitmapDrawable) imageView.getDrawable();
        photo.saveBitmap(photo.scaleBitmap(shown.getBitmap(), photo.screenWidth, photo.screenHeight));
        dialog.dismiss();
    }

}
