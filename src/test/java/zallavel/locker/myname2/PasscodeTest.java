/*
 * Robolectric tests for setting a passcode. PasscodeActivity collects four digits and starts
 * RePasscodeActivity with them as PinV. That screen stores them under PinValue only when they are
 * typed again the same way. type taps keypad buttons from a string, so each scenario reads as a
 * key sequence.
 */
package zallavel.locker.myname2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    /**
     * Indexed by digit, so KEYS[3] is the 3 key.
     */
    private static final int[] KEYS = {R.id.pbtn0, R.id.pbtn1, R.id.pbtn2, R.id.pbtn3, R.id.pbtn4,
            R.id.pbtn5, R.id.pbtn6, R.id.pbtn7, R.id.pbtn8, R.id.pbtn9};

    /** Taps the keys of the digits, and the cancel control for each 'x'. */
    private static void type(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // 'x' taps cancel; any other character is taken as a digit, key - '0'.
            activity.findViewById(key == 'x' ? R.id.cancel : KEYS[key - '0']).performClick();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PasscodeActivity newPasscode() {
        // Opens the passcode screen with the changePass intention.
        Intent fromSettings = new Intent().putExtra("intentionString", "changePass");
        return Robolectric.buildActivity(PasscodeActivity.class, fromSettings).setup().get();
    }

    private static RePasscodeActivity confirm(String pin) {
        return Robolectric.buildActivity(RePasscodeActivity.class, new Intent().putExtra("PinV", pin)).setup().get();
    }

    private static String pinHandedOn(PasscodeActivity passcode) {
        Intent next = shadowOf(passcode).getNextStartedActivity();
        assertEquals(RePasscodeActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("PinV");
    }

    @Test
    public void fourDigitsAreConfirmedAndStored() {
        PasscodeActivity passcode = newPasscode();
        type(passcode, "12");
        // After two digits, the second dot shows on and the third off.
        assertEquals(R.drawable.psmallcircleon,
                shadowOf(passcode.findViewById(R.id.pspbtn2).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.psmallcircleoff,
                shadowOf(passcode.findViewById(R.id.pspbtn3).getBackground()).getCreatedFromResId());
        type(passcode, "34");
        // The fourth digit finishes this screen and hands the pin to the confirm screen.
        assertTrue(passcode.isFinishing());

        RePasscodeActivity again = confirm(pinHandedOn(passcode));
        type(again, "1234");
        assertTrue(again.isFinishing());
        assertEquals("1234", again.getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE)
                .getString("PinValue", ""));
    }

    @Test
    public void deleteRemovesOnlyTheLastDigit() {
        PasscodeActivity passcode = newPasscode();
        // The typed value runs 1, 12, 1, 13, 1, 13, 134, 1345: each x removes only the last digit.
        type(passcode, "12x3x345");
        assertEquals("1345", pinHandedOn(passcode));
    }

    @Test
    public void cancelReadsDeleteWhileDigitsAreTyped() {
        PasscodeActivity passcode = newPasscode();
        assertEquals("Cancel", text(passcode, R.id.cancel));
        type(passcode, "7");
        assertEquals("Delete", text(passcode, R.id.cancel));
        type(passcode, "x");
        assertEquals("Cancel", text(passcode, R.id.cancel));
        // Deleting the only digit empties passcode, and the label returns to Cancel.
        assertEquals("", passcode.passcode);
    }

    @Test
    public void mismatchAsksAgainAndClears() {
        RePasscodeActivity again = confirm("1234");
        type(again, "4321");
        // A mismatch keeps the screen open, clears the entry and stores nothing.
        assertFalse(again.isFinishing());
        assertEquals("Passcodes did not match, try again", text(again, R.id.enter_passcode));
        assertEquals("", again.enteredPasscode);
        assertEquals("", again.getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE)
                .getString("PinValue", ""));
    }

    @Test
    public void confirmCancelClearsTheEntry() {
        RePasscodeActivity again = confirm("1234");
        // On the confirm screen, cancel clears the whole entry, not just one digit.
        type(again, "12x");
        assertEquals("", again.enteredPasscode);
        type(again, "1234");
        assertTrue(again.isFinishing());
    }
}
