/*
 * Keypad listener whose taps add the digit 9 to the passcode.
 */
package zallavel.locker.myname2;

class PasscodeDigit9Listener extends PasscodeDigitListener {

    PasscodeDigit9Listener(PasscodeActivity activity) { super(activity, 9); }

}
