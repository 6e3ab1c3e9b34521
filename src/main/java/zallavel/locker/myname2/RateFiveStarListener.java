/*
 * Starts a view intent for the app's store page from MyPhoto, then closes the rating dialog.
 * MyPhoto is not finished, so the user comes back to it after the store.
 */
package zallavel.locker.myname2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page to rate it; the activity stays open.
 */
class RateFiveStarListener implements View.OnClickListener {

    final MyPhoto photo;
    private final Dialog dialog;

    RateFiveStarListener(MyPhoto photo, Dialog dialog) {
        this.photo = photo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=zallavel.locker.myname2"));
        photo.startActivity(rateIntent);
        dialog.dismiss();
    }

}
