/*
 * Acts on the image-source menu choice: option 4 launches the camera with a file URI built from
 * getRawPhotoFile and request code 1, option 5 opens the gallery picker with request code 2.
 */
package zallavel.locker.myname2;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

class ImageSourceListener implements OptionSelectListener {

    final MyPhoto photo;

    ImageSourceListener(MyPhoto photo) { this.photo = photo; }

    @Override
    public void onOptionSelected(OptionMenu menu, int index, int optionId) {
        // 4: take a photo with the camera, 5: pick one from the gallery
        if(optionId == 4) {
            Uri fileUri = Uri.fromFile(photo.getRawPhotoFile(photo.getApplicationContext()));
            photo.startActivityForResult(photo.createCameraIntent(fileUri), 1);
        } else if(optionId == 5) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photo.startActivityForResult(intent, 2);
        }
        // Dismissed for every option id, including ids other than 4 and 5.
        photo.imageSourceMenu.dismiss();
    }

}
