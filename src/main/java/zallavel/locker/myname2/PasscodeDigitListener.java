/*
 * Holds one fixed digit and hands it to PasscodeActivity.addDigit on every click. The subclasses
 * only choose which digit that is, so any digit logic belongs in the activity.
 */
package zallavel.locker.myname2;

import android.view.View;

/**
 * Types one digit of a new passcode; each keypad button has its own subclass.
 */
class PasscodeDigitListener implements View.OnClickListener {

    final PasscodeActivity activity;
    private final int digit;

    PasscodeDigitListener(PasscodeActivity activity, int digit) {
        this.activity = activity;
        this.digit = digit;
    }

    @Override
    public void onClick(View view) {
        activity.addDigit(digit);
    }

}
