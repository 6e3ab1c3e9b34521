/*
 * Collects a four-digit PIN one button press at a time and shows progress as four dots, one lit
 * per digit. addDigit appends to the passcode string and records each digit in its positional
 * field. At the fourth digit it starts RePasscodeActivity with the code in the PinV extra and
 * finishes. Once a digit is entered the cancel label reads Delete, and undoDigit shortens the code
 * again from the stored digit fields. The ten digit buttons and the cancel label pass presses to
 * separate listener objects that get this activity.
 */
package zallavel.locker.myname2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PasscodeActivity extends Activity {
	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;

	private Button pinButton1;
	private Button pinButton2;
	private Button pinButton3;
	private Button pinButton4;
	private Button pinButton5;
	private Button pinButton6;
	private Button pinButton7;
	private Button pinButton8;
	private Button pinButton9;
	private Button pinButton0;
	private TextView cancelText;
	private TextView enterPasscodeText;
	private AdView adView;
	String passcode = "";

	/**
	 * Digits by position, set by addDigit as each is typed. undoDigit rebuilds shorter codes from
	 * the first two.
	 */
	private int firstDigit, secondDigit, thirdDigit,fourthDigit = 0;

	/**
	 * digitCount is the digit count before removal. The passcode string is rebuilt from the stored
	 * digit fields, so they must hold the typed digits in order. Only counts 1 to 3 shorten it,
	 * and 1 also restores the Cancel label and clears all dots.
	 */
	final void undoDigit(int digitCount) {
		// After typing 7, 3, 5 the fields hold 7, 3 and 5, so a count of 3 rebuilds "73" and the
		// block below lights two dots.
		if (digitCount == 3) {
			passcode = "" + firstDigit +secondDigit ;
		} else if (digitCount == 2) {
			passcode = "" + firstDigit ;
		} else if (digitCount == 1) {
			passcode = "";
			cancelText.setText(getString(R.string.txt_Cancel));
			cancelText.invalidate();
			dot1.setBackgroundResource(R.drawable.psmallcircleoff);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		// After shortening, one dot per remaining digit is lit. The digit fields keep what addDigit
		// recorded, so a later shortening rebuilds from the typed digits.
		if (passcode.length() == 1) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 2) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 3) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		}
		else if (passcode.length() == 4) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleon);
		}
	}

	/**
	 * Appends one digit: pressing 7 then 3 gives "73" with two dots lit. The prompt text is reset
	 * on every press. The first block lights dots for lengths 1 to 3, and the second stores the
	 * digit in the field for its position and also handles the fourth digit.
	 */
	final void addDigit(int digit) {
		enterPasscodeText.setText(getString(R.string.txt_enter_passcode));
		passcode = passcode + digit;
		if (passcode.length() == 1) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 2) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 3) {
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} 
		if (passcode.length() == 1) {
			firstDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleoff);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 2) {
			secondDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleoff);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 3) {
			thirdDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleoff);
		} else if (passcode.length() == 4) {
			fourthDigit = digit;
			dot1.setBackgroundResource(R.drawable.psmallcircleon);
			dot2.setBackgroundResource(R.drawable.psmallcircleon);
			dot3.setBackgroundResource(R.drawable.psmallcircleon);
			dot4.setBackgroundResource(R.drawable.psmallcircleon);
			
			// The finished code goes to RePasscodeActivity as the PinV extra. finish removes this
			// screen, so back does not return to a full entry.
			Intent i = new Intent();
			i.setClass(PasscodeActivity.this,RePasscodeActivity.class);
			i.putExtra("PinV", passcode);
			startActivity(i);
			finish();
		}

		// Any typed digit turns the cancel label into Delete; undoDigit with a count of 1 turns it
		// back.
		if (passcode.length() > 0)
			cancelText.setText(getString(R.string.txt_Delete));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpascode);
		// The ad is loaded here, then paused, resumed and destroyed in step with the activity.
		adView = (AdView)this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		pinButton0 = (Button)findViewById(R.id.pbtn0);
		pinButton1 = (Button)findViewById(R.id.pbtn1);
		pinButton2 = (Button)findViewById(R.id.pbtn2);
		pinButton3 = (Button)findViewById(R.id.pbtn3);
		pinButton4 = (Button)findViewById(R.id.pbtn4);
		pinButton5 = (Button)findViewById(R.id.pbtn5);
		pinButton6 = (Button)findViewById(R.id.pbtn6);
		pinButton7 = (Button)findViewById(R.id.pbtn7);
		pinButton8 = (Button)findViewById(R.id.pbtn8);
		pinButton9 = (Button)findViewById(R.id.pbtn9);
		dot1 = (ImageView)findViewById(R.id.pspbtn1);
		dot2 = (ImageView)findViewById(R.id.pspbtn2);
		dot3 = (ImageView)findViewById(R.id.pspbtn3);
		dot4 = (ImageView)findViewById(R.id.pspbtn4);
		pinButton0.setOnClickListener(new PasscodeDigit0Listener(this));
		pinButton1.setOnClickListener(new PasscodeDigit1Listener(this));
		pinButton2.setOnClickListener(new PasscodeDigit2Listener(this));
		pinButton3.setOnClickListener(new PasscodeDigit3Listener(this));
		pinButton4.setOnClickListener(new PasscodeDigit4Listener(this));
		pinButton5.setOnClickListener(new PasscodeDigit5Listener(this));
		pinButton6.setOnClickListener(new PasscodeDigit6Listener(this));
		pinButton7.setOnClickListener(new PasscodeDigit7Listener(this));
		pinButton8.setOnClickListener(new PasscodeDigit8Listener(this));
		pinButton9.setOnClickListener(new PasscodeDigit9Listener(this));
		// These views are looked up before any press can reach addDigit or undoDigit, both of
		// which write to them.
		cancelText = (TextView)findViewById(R.id.cancel);
		enterPasscodeText = (TextView)findViewById(R.id.enter_passcode);
		cancelText.setOnClickListener(new PasscodeCancelListener(this));
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
	    adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}
}
