/*
 * Keypad listener whose taps add the digit 4 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit4Listener extends PasscodeDigitListener {

    PasscodeDigit4Listener(PasscodeActivity activity) { super(activity, 4); }

}
