/*
 * Shows the text typed into one input field rewritten in fourteen letter-substitution styles, each
 * in its own output field. A TextWatcher on the input calls set_Pattern once per style row and
 * copies the shared sb builder into the matching output before the next call replaces it. The
 * activity runs inside a parent Main activity. It reads and writes the current text through Main
 * so the input comes back on resume, passes back presses to the parent, and registers each output
 * field with Main's touch handler. A clear button empties the input, and the watcher then
 * re-renders every output as empty.
 */
package com.mitaria.stylishtext;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import java.util.Locale;

/**
 * Needs a parent activity of type Main: several methods cast getParent() to Main, which throws
 * ClassCastException under any other parent.
 */
public class Stylish extends Activity {
	/**
	 * The position of a letter in this string is the column index into each Pattern row, so a row
	 * must list its replacements in this same a..z order.
	 */
	String PLAIN_ASCII = "abcdefghijklmnopqrstuvwxyz";

	// Each row maps the letters a..z (by their index in PLAIN_ASCII) to a styled replacement
	String Pattern[][] = {
			{ "\u0414", "\u00fe", "\u00a2", "\u00d0", "3", "\u0192", "g", "\u0452", "\u00ee", "j", "k", "\u2113",
					"\u043c", "\u20aa", "\u00f8", "\u00de", "Q", "\u042f", "\u00a7", "\u2020", "\u00fb", "\u221a", "w",
					"\u00d7", "\u00a5", "\u017e" },
			{ "\u0e04", "\u0e52", "\u03c2", "\u0e54", "\u0454", "\u0166", "\ufeee", "\u0452", "\u0e40", "\u05df",
					"\u043a", "l", "\u0e53", "\u0e20", "\u0e4f", "\u05e7", "\u1ee3", "\u0433", "\u0e23", "t", "\u0e22",
					"\u05e9", "\u0e2c", "\u05e5", "\u05d0", "z" },
			{ "\u00aa", "b", "\u00a2", "\u00de", "\u00c8", "F", "\u2640", "\u0124", "\u00ce", "j", "\u039a", "\u00a6",
					"\u221e", "\u03b7", "\u25ca", "p", "\u00d5", "r", "S", "\u22a5", "\u00b5", "\u221a", "w", "\u00d7",
					"\u00fd", "z" },
			{ "\u03ac", "\u0432", "\u03c2", "\u2202", "\u03ad", "\u0493", "\u0123", "\u0127", "\u03af", "\u0458",
					"\u0137", "\u013b", "\u043c", "\u03ae", "\u03cc", "\u03c1", "q", "\u0155", "\u015f", "\u0163",
					"\u00f9", "\u03bd", "\u03ce", "x", "\u0447", "\u017e" },
			{ "\u250ca\u2510", "\u250cb\u2510", "\u250cc\u2510", "\u250cd\u2510", "\u250ce\u2510", "\u250cf\u2510",
					"\u250cg\u2510", "\u250ch\u2510", "\u250ci\u2510", "\u250cj\u2510", "\u250ck\u2510",
					"\u250cl\u2510", "\u250cm\u2510", "\u250cn\u2510", "\u250co\u2510", "\u250cp\u2510",
					"\u250cq\u2510", "\u250cr\u2510", "\u250cs\u2510", "\u250ct\u2510", "\u250cu\u2510",
					"\u250cv\u2510", "\u250cw\u2510", "\u250cx\u2510", "\u250cy\u2510", "\u250cz\u2510" },
			{ "\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "f", "g", "\u043d", "\u03b9", "\u05e0", "\u043a",
					"\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442", "\u03c5",
					"\u03bd", "\u03c9", "\u03c7", "\u0443", "z" },
			{ "a_", "b_", "c_", "d_", "e_", "f_", "g_", "h_", "i_", "j_", "k_", "l_", "m_", "n_", "o_", "p_", "q_",
					"r_", "s_", "t_", "u_", "v_", "w_", "x_", "y_", "z_" },
			{ "\u039b", "B", "C", "D", "\u03a3", "F", "G", "\u0389", "I", "J", "K", "L", "M", "\u041f", "\u04e8", "P",
					"Q", "\u042f", "S", "\u0166", "\u0426", "V", "\u0429", "X", "Y", "Z" },
			{ "\u039b", "\u00de", "\u2282", "\u00d0", "\u03be", "\u222b", "g", "\u220f", "\u00a1", "j", "k", "l", "m",
					"\u2229", "\u2661", "p", "\u03c3", "\u00ae", "\u00a7", "t", "\u222a", "\u03bd", "w", "\u00d7",
					"\u00ff", "2" },
			{ "a", "\u0432", "c", "d", "e", "\u0493", "g", "\u043d", "\u03b9", "j", "\u0138", "l", "\u043c", "n", "o",
					"p", "q", "r", "\u0455", "\u0442", "\u03c5", "v", "w", "\u0445", "y", "z" },
			{ "\u00e4", "b", "\u010b", "d", "\u00eb", "f", "\u0121", "h", "\u00ef", "j", "k", "l", "m", "n", "\u00f6",
					"p", "q", "r", "s", "t", "\u00fc", "v", "w", "x", "\u00ff", "\u017c" },
			{ "\u00c3", "\u03b2", "\u010c", "\u010e", "\u1eb8", "\u20a3", "\u011e", "\u0124", "\u012e", "\u0134",
					"\u040c", "\u0139", "\u2133", "\u0147", "\u1ed6", "\u048e", "Q", "\u0158", "\u015c", "\u0164",
					"\u1ee4", "V", "\u0174", "\u0416", "\u040e", "\u017b" },
			{ "\u0105", "\u03b2", "\u010d", "\u010f", "\u20ac", "\u0192", "\u03b4", "\u0402", "\u03af", "j", "\u040c",
					"\u2113", "\u0e53", "\u014b", "\u0e4f", "\u03c1", "\u1ee3", "\u044f", "$", "\u0163", "\u00b5",
					"\u0475", "\u03ce", "\u0436", "\u00a5", "\u017a" },
			{ "a", "b", "\u03c2", "d", "\u0454", "\u0166", "\ufeee", "\u0452", "i", "j", "\u043a", "l", "m", "n", "o",
					"\u05e7", "\u1ee3", "\u0433", "s", "t", "u", "\u05e9", "w", "\u05e5", "\u05d0", "z" },
			{ "\u00c1", "\u00df", "\u010c", "\u010e", "\u0114", "\u0166", "\u011e", "\u0124", "\u0128", "\u0134",
					"\u0136", "\u0139", "M", "\u0143", "\u0150", "P", "Q", "\u0154", "\u015a", "\u0164", "\u00da", "V",
					"\u0174", "\u0416", "\u0176", "\u0179" },
			{ "\u00c4", "B", "\u010a", "\u0110", "\u00cb", "\u20a3", "\u0120", "\u0126", "\u00cf", "\u0134", "\u0136",
					"\u013b", "M", "\u0145", "\u00d6", "P", "\u04a8", "\u0156", "\u015a", "\u0164", "\u016e", "V",
					"\u0174", "X", "\u0178", "\u0179" } };
	/**
	 * edt1 is the only input; the other fields show styled copies and are filled only by the
	 * watcher.
	 */
	EditText edt1, edt2, edt3, edt5, edt6, edt7, edt8, edt9, edt10, edt11, edt12, edt13, edt14, edt15, edt16;

	String text;
	/**
	 * Output of the most recent set_Pattern call. Each call swaps in a new builder, so a caller
	 * must read sb before calling again.
	 */
	StringBuilder sb;

	@Override
	public void onBackPressed() {
		// Back presses go to the hosting activity, so it decides what back does, not this child.
		getParent().onBackPressed();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Setting the text fires the watcher, which writes the same value back to Main and
		// re-renders all outputs. Switching back to this screen therefore shows the text last
		// saved in Main.
		edt1.setText(((Main) (getParent())).getCurrentText());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.stylish);

		edt1 = findViewById(R.id.editText1);
		edt2 = findViewById(R.id.editText2);
		edt3 = findViewById(R.id.editText3);
		edt5 = findViewById(R.id.editText5);
		edt6 = findViewById(R.id.editText6);
		edt7 = findViewById(R.id.editText7);
		edt8 = findViewById(R.id.editText8);
		edt9 = findViewById(R.id.editText9);
		edt10 = findViewById(R.id.editText10);
		edt11 = findViewById(R.id.editText11);
		edt12 = findViewById(R.id.editText12);
		edt13 = findViewById(R.id.editText13);
		edt14 = findViewById(R.id.editText14);
		edt15 = findViewById(R.id.editText15);
		edt16 = findViewById(R.id.editText16);

		// Re-render every styled field whenever the input text changes
		edt1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				((Main) (getParent())).setCurrentText(edt1.getText().toString());

				// Each pair renders one row and then copies sb at once; swapping the order would
				// show the previous row's result. Rows 0 to 13 go, in order, to edt2, edt3 and
				// edt5 through edt16.
				set_Pattern(edt1.getText().toString(), Pattern, 0);
				edt2.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 1);
				edt3.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 2);
				edt5.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 3);
				edt6.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 4);
				edt7.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 5);
				edt8.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 6);
				edt9.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 7);
				edt10.setText(sb);

				set_Pattern(edt1.getText().toString(), Pattern, 8);
				edt11.setText(sb);
				
				set_Pattern(edt1.getText().toString(), Pattern, 9);
				edt12.setText(sb);
				
				set_Pattern(edt1.getText().toString(), Pattern, 10);
				edt13.setText(sb);
				
				set_Pattern(edt1.getText().toString(), Pattern, 11);
				edt14.setText(sb);
				
				set_Pattern(edt1.getText().toString(), Pattern, 12);
				edt15.setText(sb);
				
				set_Pattern(edt1.getText().toString(), Pattern, 13);
				edt16.setText(sb);
			}
		});

		// Clearing goes through edt1.setText, so the watcher also empties every output and the
		// text stored in Main.
		ImageButton btnClear = findViewById(R.id.clear);
		btnClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The length check makes setText, and the re-render that follows it, run only when
				// there is text to clear.
				if (edt1.getText().toString().length() > 0)
					edt1.setText("");

			}
		});

		((Main) (getParent())).setEditTextOnTouchListener(edt2);
		((Main) (getParent())).setEditTextOnTouchListener(edt3);
		((Main) (getParent())).setEditTextOnTouchListener(edt5);
		((Main) (getParent())).setEditTextOnTouchListener(edt6);
		((Main) (getParent())).setEditTextOnTouchListener(edt7);
		((Main) (getParent())).setEditTextOnTouchListener(edt8);
		((Main) (getParent())).setEditTextOnTouchListener(edt9);
		((Main) (getParent())).setEditTextOnTouchListener(edt10);
		((Main) (getParent())).setEditTextOnTouchListener(edt11);
		((Main) (getParent())).setEditTextOnTouchListener(edt12);
		((Main) (getParent())).setEditTextOnTouchListener(edt13);
		((Main) (getParent())).setEditTextOnTouchListener(edt14);
		((Main) (getParent())).setEditTextOnTouchListener(edt15);
		((Main) (getParent())).setEditTextOnTouchListener(edt16);
	}

	// Builds sb from s, replacing each letter a..z with its entry in row pos_ of Code
	public void set_Pattern(String s, String Code[][], int pos_) {
		// Lowercasing first lets uppercase input match PLAIN_ASCII. Locale.ENGLISH keeps 'I'
		// mapping to 'i' whatever the device locale. Non-letter characters are lowercased too
		// before they pass through.
		final String text = s.toLowerCase(Locale.ENGLISH);
		sb = new StringBuilder();

		final int n = text.length();
		for (int i = 0; i < n; ++i) {
			final char c = text.charAt(i);
			// indexOf gives 0 to 25 for a..z and -1 for anything else, such as digits, spaces,
			// punctuation or accented letters. For example, with row 6, "Hi!" becomes "hi!": 'h'
			// has index 7 and gives "h_", 'i' has index 8 and gives "i_", and '!' gives -1 and is
			// kept, so the result is "h_i_!".
			final int pos = PLAIN_ASCII.indexOf(c);
			if (pos > -1) {

				// pos_ must be a valid row, and that row must hold at least 26 entries; otherwise
				// this throws ArrayIndexOutOfBoundsException.
				sb.append(Code[pos_][pos]);
			} else {
				// Unmapped characters are copied unchanged, so empty input leaves sb as an empty
				// builder.
				sb.append(c);
			}
		}
	}
}
