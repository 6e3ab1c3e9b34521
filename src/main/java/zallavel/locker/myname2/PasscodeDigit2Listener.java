/*
 * Keypad listener whose taps add the digit 2 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit2Listener extends PasscodeDigitListener {

    PasscodeDigit2Listener(PasscodeActivity activity) { super(activity, 2); }

}
