/*
 * Keypad listener whose taps add the digit 3 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit3Listener extends PasscodeDigitListener {

    PasscodeDigit3Listener(PasscodeActivity activity) { super(activity, 3); }

}
