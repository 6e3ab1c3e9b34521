/*
 * Keypad listener whose taps add the digit 5 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit5Listener extends PasscodeDigitListener {

    PasscodeDigit5Listener(PasscodeActivity activity) { super(activity, 5); }

}
