/*
 * Receives the colour chosen in the AmbilWarna dialog, stores it on the MyPhoto activity and
 * repaints the text and the preview image with it. It reaches MyPhoto through the owning
 * ColorPickerOpenListener, so the colour, corner radius and image source are state shared with the
 * other listeners.
 */
package zallavel.locker.myname2;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

class ColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final ColorPickerOpenListener owner;
    private final TextView textView;
    private final RadioGroup group;
    private final ImageView imageView;

    ColorPickedListener(ColorPickerOpenListener owner,
                        TextView textView,
                        RadioGroup group,
                        ImageView imageView) {
        this.owner = owner;
        this.textView = textView;
        this.group = group;
        this.imageView = imageView;
    }

    /**
     * Cancelling keeps the previous selectedColor and leaves every view untouched.
     */
    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog) {}

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog ambilWarnaDialog, int i) {
        // The colour is stored before any redraw, because the text and both shaping calls below
        // read selectedColor back from photo rather than using i.
        owner.photo.selectedColor = i;
        textView.setTextColor(owner.photo.selectedColor);
        // The preview is rebuilt from a fresh decodeScaledImage call in the checked shape; with
        // neither rounded nor circle checked, only the stored colour and the text colour change.
        if (group.getCheckedRadioButtonId() == R.id.rounded) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(
                    owner.photo.getResources(), 
                    BitmapShaper.applyRoundedCorners(
                        owner.photo.decodeScaledImage(), 
                        owner.photo.selectedColor, 
                        owner.photo.cornerRadius, 
                        owner.photo
                    )
                );
            imageView.setImageDrawable(bitmapDrawable);
        } else if (group.getCheckedRadioButtonId() == R.id.circle) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(
                    owner.photo.getResources(), 
                    BitmapShaper.applyCircle(
                        owner.photo.decodeScaledImage(), 
                        owner.photo.selectedColor
                    )
                );
            imageView.setImageDrawable(bitmapDrawable);
        }
    }

}
