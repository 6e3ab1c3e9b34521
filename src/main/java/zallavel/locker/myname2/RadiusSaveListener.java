/*
 * Save button of the radius dialog: commits the staged pendingRadius as cornerRadius, closes the
 * dialog and redraws the preview as a rounded image with the stored colour and the new radius.
 */
package zallavel.locker.myname2;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

class RadiusSaveListener implements View.OnClickListener {

    final RadiusDialogListener owner;
    private final ImageView imageView;

    RadiusSaveListener(RadiusDialogListener owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Copied before the redraw, since applyRoundedCorners below receives cornerRadius, not
        // pendingRadius.
        owner.photo.cornerRadius = owner.photo.pendingRadius;
        owner.photo.radiusDialog.cancel();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(
                owner.photo.getResources(),
                BitmapShaper.applyRoundedCorners(
                    owner.photo.decodeScaledImage(), owner.photo.selectedColor, owner.photo.cornerRadius, owner.photo
                )
            );
        imageView.setImageDrawable(bitmapDrawable);
    }

}
