/*
 * Forwards each tap to PasscodeActivity.undoDigit with the current length of its passcode; with
 * nothing typed, that length is 0.
 */
package zallavel.locker.myname2;

import android.view.View;

/**
 * Removes the last typed digit of a new passcode.
 */
class PasscodeCancelListener implements View.OnClickListener {

    final PasscodeActivity activity;

    PasscodeCancelListener(PasscodeActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // undoDigit takes the count of digits typed before removal.
        activity.undoDigit(activity.passcode.length());
    }

}
