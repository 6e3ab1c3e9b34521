/*
 * Keypad listener whose taps add the digit 6 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit6Listener extends PasscodeDigitListener {

    PasscodeDigit6Listener(PasscodeActivity activity) { super(activity, 6); }

}
