package zallavel.locker.myname2;

import android.view.View;

class RadiusCancelListener implements View.OnClickListener {

    final RadiusDialogListener owner;

    RadiusCancelListener(RadiusDialogListener owner) { this.owner = owner; }

    @Override
    public void onClick(View v) {
        // Closes the dialog without copying pendingRadius into cornerRadius.
        owner.photo.radiusDialog.cancel();
    }

}
