/*
 * Handles a "never" choice on a rating dialog: dismisses it, records "Never" under the key
 * "rating" in the app's private shared preferences and finishes the MyPhoto activity.
 */
package zallavel.locker.myname2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class RatingNeverListener implements View.OnClickListener {

    final MyPhoto photo;
    private final Dialog dialog;

    RatingNeverListener(MyPhoto photo, Dialog dialog) {
        this.photo = photo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        SharedPreferences prefs = photo.getSharedPreferences(
                "zallavel.locker.myname2", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString("rating", "Never");
        // commit() writes synchronously, so the value is stored before finish() runs.
        prefsEditor.commit();
        photo.finish();
    }

}
