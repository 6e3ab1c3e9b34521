/*
 * Keypad listener whose taps add the digit 7 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit7Listener extends PasscodeDigitListener {

    PasscodeDigit7Listener(PasscodeActivity activity) { super(activity, 7); }

}
