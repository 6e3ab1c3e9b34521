/*
 * Keypad listener whose taps add the digit 1 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit1Listener extends PasscodeDigitListener {

    PasscodeDigit1Listener(PasscodeActivity activity) { super(activity, 1); }

}
