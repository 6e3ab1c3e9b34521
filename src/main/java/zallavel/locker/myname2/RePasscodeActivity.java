/*
 * Runs a four-digit confirmation keypad: each digit button appends to enteredPasscode, four dot
 * images mirror how many digits are typed, and the fourth digit is compared with the passcode
 * passed in through the "PinV" extra. On a match the passcode is saved to shared preferences and
 * the activity finishes. On a mismatch the entry is cleared and the prompt asks the user to try
 * again. The cancel text view clears the entry at any point, and its label switches between Cancel
 * and Delete depending on whether digits are present.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RePasscodeActivity extends Activity {

    private ImageView firstDot;
    private int firstDigit;
    private ImageView secondDot;
    private ImageView thirdDot;
    private ImageView fourthDot;
    private AdView adView;
    /**
     * The passcode to confirm, read from the "PinV" extra in onCreate. It keeps its empty default
     * when the intent has no extras. It becomes null when the extras lack that key, since
     * Bundle.getString returns null for a missing key.
     */
    private String savedPasscode = "";

    private Button zeroButton;
    private Button oneButton;
    private Button twoButton;
    private Button threeButton;
    private Button fourButton;
    private Button fiveButton;
    private Button sixButton;
    private Button sevenButton;
    private Button eightButton;
    private Button nineButton;
    /**
     * Digits typed so far, held as text. Each press appends one character, so the length (0 to 4)
     * decides how many dots are lit. It is reset to empty after a mismatch or a cancel.
     */
    String enteredPasscode = "";
    private TextView cancelView;
    private int secondDigit;
    private int thirdDigit;
    private int fourthDigit = 0;
    private TextView enterPasscodeView;


    final void undoDigit(int digitCount)
    {
        if (digitCount == 3) {
            enteredPasscode = "" + firstDigit + secondDigit;
        } else if (digitCount == 2) {
            enteredPasscode = "" + firstDigit;
        }else if (digitCount == 1) {
            enteredPasscode = "";
            cancelView.setText(getString(R.string.txt_Cancel));
            cancelView.invalidate();
            firstDot.setBackgroundResource(R.drawable.psmallcircleoff);
            secondDot.setBackgroundResource(R.drawable.psmallcircleoff);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        }

        if (enteredPasscode.length() == 1) {
            firstDigit = digitCount;
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleoff);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        }
        else if (enteredPasscode.length() == 2){
            secondDigit = digitCount;
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleon);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        } else if (enteredPasscode.length() == 3){
            thirdDigit = digitCount;
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleon);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleon);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        }else if (enteredPasscode.length() == 4){
            fourthDigit = digitCount;
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleon);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleon);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleon);
        }
    }


    /**
     * Appends one digit and repaints the dots so that the first N are on for N typed digits; for
     * example, pressing 5 then 2 gives "52" with two dots lit. The fourth digit triggers the
     * comparison with savedPasscode. This method reads cancelView and enterPasscodeView, which
     * onCreate assigns before any click can arrive.
     */
    final void addConfirmDigit(int digit)
    {

        // Resets the prompt on every press, which replaces the try-again text left by an earlier
        // mismatch as soon as the next attempt starts.
        enterPasscodeView.setText(getString(R.string.txt_reenter_passcode));
        // Concatenation adds the int as decimal text. Callers pass only 0 to 9, so each call adds
        // exactly one character and the length grows by one.
        enteredPasscode += digit;

        if (enteredPasscode.length() == 1)
        {
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleoff);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        }
        else if (enteredPasscode.length() == 2)
        {
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleon);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        }
        else if (enteredPasscode.length() == 3)
        {
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleon);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleon);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
        }
        else if (enteredPasscode.length() == 4)
        {
            firstDot.setBackgroundResource(R.drawable.psmallcircleon);
            secondDot.setBackgroundResource(R.drawable.psmallcircleon);
            thirdDot.setBackgroundResource(R.drawable.psmallcircleon);
            fourthDot.setBackgroundResource(R.drawable.psmallcircleon);
            // Digits have no case, so equalsIgnoreCase acts as plain equality here. A null
            // savedPasscode compares false, so that case falls into the mismatch branch.
            if (enteredPasscode.equalsIgnoreCase(savedPasscode))
            {
                // Written under "PinValue" in the private "zallavel.locker.myname2" file.
                // commit() writes synchronously, so the value is stored before finish().
                SharedPreferences settings = getSharedPreferences("zallavel.locker.myname2", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("PinValue", savedPasscode);
                editor.commit();
                // The activity closes only on a match. A wrong entry keeps the keypad open for
                // another attempt.
                finish();
            }
            else
            {
                // Mismatch branch: for example, entering 1234 against a saved 1243 lands here. All
                // dots go off, the prompt shows try-again, and the entry is emptied, so the next
                // press starts a fresh four-digit attempt.
                firstDot.setBackgroundResource(R.drawable.psmallcircleoff);
                secondDot.setBackgroundResource(R.drawable.psmallcircleoff);
                thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
                fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);
                enterPasscodeView.setText(getString(R.string.txt_passcode_tryagain));
                enteredPasscode = "";
            }
        }

        // Runs after the length-4 check. Any partial entry labels the cancel control Delete, while
        // an entry cleared by a mismatch skips this step.
        if (enteredPasscode.length() > 0) {
            cancelView.setText(getString(R.string.txt_Delete));
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in this layout. findViewById returns null for
        // an id that is not present, and the setOnClickListener calls would then throw.
        setContentView(R.layout.repascode);
        adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
        // With no extras, savedPasscode stays empty, and a four-digit entry can never equal it, so
        // the keypad never finishes on its own.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            savedPasscode = bundle.getString("PinV");
        }
        zeroButton = (Button) findViewById(R.id.pbtn0);
        oneButton = (Button) findViewById(R.id.pbtn1);
        twoButton = (Button) findViewById(R.id.pbtn2);
        threeButton = (Button) findViewById(R.id.pbtn3);
        fourButton = (Button) findViewById(R.id.pbtn4);
        fiveButton = (Button) findViewById(R.id.pbtn5);
        sixButton = (Button) findViewById(R.id.pbtn6);
        sevenButton = (Button) findViewById(R.id.pbtn7);
        eightButton = (Button) findViewById(R.id.pbtn8);
        nineButton = (Button) findViewById(R.id.pbtn9);
        firstDot = (ImageView) findViewById(R.id.pspbtn1);
        secondDot = (ImageView) findViewById(R.id.pspbtn2);
        thirdDot = (ImageView) findViewById(R.id.pspbtn3);
        fourthDot = (ImageView) findViewById(R.id.pspbtn4);

        // Each digit button passes its own value to addConfirmDigit. These listeners fire only
        // after onCreate returns, so cancelView and enterPasscodeView, which are assigned further
        // down, are set by then.
        zeroButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(0);
            }
        });
        oneButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(1);
            }
        });
        twoButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(2);
            }
        });
        threeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(3);
            }
        });
        fourButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(4);
            }
        });
        fiveButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(5);
            }
        });
        sixButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(6);
            }
        });
        sevenButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                addConfirmDigit(7);
            }
        });
        eightButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                addConfirmDigit(8);
            }
        });
        nineButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                addConfirmDigit(9);
            }
        });

        cancelView = (TextView) findViewById(R.id.cancel);
        enterPasscodeView = (TextView) findViewById(R.id.enter_passcode);
        enterPasscodeView.setText(getString(R.string.txt_reenter_passcode));

        // Cancel clears the whole entry rather than only the last digit. It also restores the
        // re-enter prompt and turns all four dots off.
        cancelView.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Only a one-digit entry switches the label back to Cancel here. The clearing
                // below runs whatever the length.
                if (enteredPasscode.length() == 1)
                {
                    fourthDigit = 0;
                    cancelView.setText(getString(R.string.txt_Cancel));
                }
                enteredPasscode = "";
                enterPasscodeView.setText(getString(R.string.txt_reenter_passcode));
                firstDot.setBackgroundResource(R.drawable.psmallcircleoff);
                secondDot.setBackgroundResource(R.drawable.psmallcircleoff);
                thirdDot.setBackgroundResource(R.drawable.psmallcircleoff);
                fourthDot.setBackgroundResource(R.drawable.psmallcircleoff);

            }
        });
	}

}
