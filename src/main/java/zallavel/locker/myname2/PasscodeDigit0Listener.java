/*
 * Keypad listener whose taps add the digit 0 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit0Listener extends PasscodeDigitListener {

    PasscodeDigit0Listener(PasscodeActivity activity) { super(activity, 0); }

}
