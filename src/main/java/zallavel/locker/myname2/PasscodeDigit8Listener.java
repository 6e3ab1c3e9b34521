/*
 * Keypad listener whose taps add the digit 8 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit8Listener extends PasscodeDigitListener {

    PasscodeDigit8Listener(PasscodeActivity activity) { super(activity, 8); }

}
