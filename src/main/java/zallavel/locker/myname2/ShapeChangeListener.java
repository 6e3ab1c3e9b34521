/*
 * Redraws the preview image whenever the rounded/circle radio selection changes. Rounded uses the
 * stored colour and cornerRadius, while circle uses only the colour. Each change decodes the image
 * anew through decodeScaledImage rather than reusing the previous bitmap.
 */
package zallavel.locker.myname2;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioGroup;

class ShapeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MyPhoto photo;
    private final RadioGroup group;
    private final ImageView imageView;

    ShapeChangeListener(MyPhoto photo, RadioGroup group, ImageView imageView) {
        this.photo = photo;
        this.group = group;
        this.imageView = imageView;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The selection is read from the stored group instead of the callback's id i; the same
        // rounded and circle rendering is repeated in ColorPickedListener, and the rounded one in
        // RadiusSaveListener.
        if (group.getCheckedRadioButtonId() == R.id.rounded) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(
                    photo.getResources(),
                    BitmapShaper.applyRoundedCorners(
                        photo.decodeScaledImage(), photo.selectedColor, photo.cornerRadius, photo
                    )
                );
            imageView.setImageDrawable(bitmapDrawable);
        } else if (group.getCheckedRadioButtonId() == R.id.circle) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(
                    photo.getResources(),
                    BitmapShaper.applyCircle(
                        photo.decodeScaledImage(), photo.selectedColor
                    )
                );
            imageView.setImageDrawable(bitmapDrawable);
        }
    }

}
