/*
 * Closes the editor dialog without touching the picture or any file, so nothing is saved.
 */
package zallavel.locker.myname2;

import android.app.Dialog;
import android.view.View;

/**
 * Leaves the editor without saving.
 */
class EditorCancelListener implements View.OnClickListener {

    final MyPhoto photo;
    private final Dialog dialog;

    EditorCancelListener(MyPhoto photo, Dialog dialog) {
        this.photo = photo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
