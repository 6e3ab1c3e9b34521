/*
 * Clicking the photo shows MyPhoto's image-source menu, passing it the clicked view.
 */
package zallavel.locker.myname2;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final MyPhoto photo;

    PhotoClickListener(MyPhoto photo) { this.photo = photo; }

    @Override
    public void onClick(View view) {
        photo.imageSourceMenu.show(view);
    }

}
