/*
 * Closes the given dialog and then finishes the MyPhoto activity in one click.
 */
package zallavel.locker.myname2;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

    final MyPhoto photo;
    private final Dialog dialog;

    DismissAndFinishListener(MyPhoto photo, Dialog dialog) {
        this.photo = photo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish() so it is not left showing over an activity that
        // is closing.
        dialog.dismiss();
        photo.finish();
    }

}
