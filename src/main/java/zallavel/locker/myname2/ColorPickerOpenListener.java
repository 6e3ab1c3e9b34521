/*
 * Opens an AmbilWarna colour dialog on click, seeded with MyPhoto's current selectedColor, and
 * hands the result to a new ColorPickedListener that updates the same text, radio group and image
 * views.
 */
package zallavel.locker.myname2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

class ColorPickerOpenListener implements View.OnClickListener {

    final MyPhoto photo;
    private final TextView textView;
    private final RadioGroup group;
    private final ImageView imageView;

    ColorPickerOpenListener(MyPhoto photo,
                            TextView textView,
                            RadioGroup group,
                            ImageView imageView) {
        this.photo = photo;
        this.textView = textView;
        this.group = group;
        this.imageView = imageView;
    }

    @Override
    public void onClick(final View v) {
        // A new dialog and listener are built on each click, so the dialog always starts from the
        // latest stored colour.
        new yuku.ambilwarna.AmbilWarnaDialog(
            photo,
            photo.selectedColor,
            new ColorPickedListener(
                this, textView, group, imageView
            )
        ).show();
    }

}
