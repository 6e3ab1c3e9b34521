package zallavel.locker.myname2;

import android.widget.SeekBar;

class RadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final RadiusDialogListener owner;

    RadiusSeekBarListener(RadiusDialogListener owner) { this.owner = owner; }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only stages the value in pendingRadius; cornerRadius changes when the dialog is saved.
        owner.photo.pendingRadius = i;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}

}
