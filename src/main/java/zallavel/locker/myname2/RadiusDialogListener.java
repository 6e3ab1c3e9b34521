package zallavel.locker.myname2;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;

class RadiusDialogListener implements View.OnClickListener {

    final MyPhoto photo;
    private final RadioGroup group;
    private final ImageView imageView;

    RadiusDialogListener(MyPhoto photo, RadioGroup group, ImageView imageView) {
        this.photo = photo;
        this.group = group;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Only the rounded shape has a radius, so clicks with any other choice do nothing.
        if (group.getCheckedRadioButtonId() == R.id.rounded) {
            // Each click replaces photo.radiusDialog with a new dialog, and the save and cancel
            // listeners reach it through that field.
            photo.radiusDialog = new Dialog(photo);
            photo.radiusDialog.setTitle("");
            photo.radiusDialog.setContentView(R.layout.radius);
            photo.seekBar = (SeekBar) photo.radiusDialog.findViewById(R.id.volume_bar);
            Button doneButton = (Button) photo.radiusDialog.findViewById(R.id.btnDialogSave);
            Button cancelButton = (Button) photo.radiusDialog.findViewById(R.id.btnDialogCancel);
            // Set before the listener is attached, so opening the dialog does not write
            // photo.pendingRadius.
            photo.seekBar.setProgress(photo.cornerRadius);
            photo.seekBar.setOnSeekBarChangeListener(new RadiusSeekBarListener(this));
            doneButton.setOnClickListener(new RadiusSaveListener(this, imageView));
            cancelButton.setOnClickListener(new RadiusCancelListener(this));
            photo.radiusDialog.show();
        }
    }

}
