/*
 * Drives Main under Robolectric with Stylish embedded, reaching the child by the same "stylish"
 * key Main used. Each test types into editText1 or acts on the child, then checks the styled
 * fields, the text shared with Main, the clipboard and notice, finishing on back, or the text
 * restored on resume.
 */
package com.mitaria.stylishtext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	// The styled fields in the order of the Pattern rows they show
	static final int[] FIELDS = { R.id.editText2, R.id.editText3, R.id.editText5, R.id.editText6, R.id.editText7,
			R.id.editText8, R.id.editText9, R.id.editText10, R.id.editText11, R.id.editText12, R.id.editText13,
			R.id.editText14, R.id.editText15, R.id.editText16 };

	ActivityController<Main> controller;
	Main main;
	Activity child;

	@Before
	public void startMain() {
		// setup() runs create, start and resume, so the child and its views exist before each
		// test.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		// A key other than the one Main passed to startActivity would give null here.
		child = main.getLocalActivityManager().getActivity("stylish");
	}

	EditText field(int id) {
		return child.findViewById(id);
	}

	String text(int id) {
		return field(id).getText().toString();
	}

	@Test
	public void startShowsStylishInsideMain() {
		assertTrue(child instanceof Stylish);
		assertSame(main, child.getParent());
		assertNotNull(child.findViewById(R.id.editText1));
		assertNotNull(child.findViewById(R.id.clear));
		for (int id : FIELDS)
			assertNotNull(field(id));
	}

	@Test
	public void typingStylesEveryFieldFromItsRowAndSharesTheText() {
		field(R.id.editText1).setText("Ab!");

		String[][] pattern = ((Stylish) child).Pattern;
		for (int row = 0; row < FIELDS.length; row++)
			assertEquals("row " + row, pattern[row][0] + pattern[row][1] + "!", text(FIELDS[row]));
		// Row 6 holds "a_" and "b_", giving "a_b_!".
		assertEquals("a_b_!", text(R.id.editText9));
		assertEquals("Ab!", main.getCurrentText());
	}

	@Test
	public void capitalIStylesAsIUnderATurkishLocale() {
		Locale before = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try {
			field(R.id.editText1).setText("I\uD83D\uDE00");
		} finally {
			// The styling runs within setText, so the locale can be restored before asserting, and
			// finally keeps a failure from leaving later tests in Turkish.
			Locale.setDefault(before);
		}
		assertEquals("i_\uD83D\uDE00", text(R.id.editText9));
	}

	@Test
	public void clearEmptiesInputAndStyledFields() {
		field(R.id.editText1).setText("Ab!");

		child.findViewById(R.id.clear).performClick();

		assertEquals("", text(R.id.editText1));
		for (int id : FIELDS)
			assertEquals("", text(id));
		assertEquals("", main.getCurrentText());
	}

	@Test
	public void touchCopiesStyledFieldAndSaysSo() {
		field(R.id.editText1).setText("Ab!");
		ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
		long now = SystemClock.uptimeMillis();

		field(R.id.editText9).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The press alone must not copy anything.
		assertFalse(clipboard.hasPrimaryClip());
		field(R.id.editText9).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));

		assertEquals("a_b_!", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(main.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnStylishClosesMain() {
		// Back on the embedded child finishes the parent Main, not just Stylish.
		child.onBackPressed();

		assertTrue(main.isFinishing());
	}

	@Test
	public void resumeRestoresTheSharedText() {
		// Pausing first makes resume read getCurrentText back into editText1, which restyles every
		// field, as "h_i_" in editText9 shows.
		controller.pause();
		main.setCurrentText("Hi");
		controller.resume();

		assertEquals("Hi", text(R.id.editText1));
		assertEquals("h_i_", text(R.id.editText9));
	}
}
