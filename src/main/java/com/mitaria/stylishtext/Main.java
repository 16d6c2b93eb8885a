/*
 * Hosts Stylish inside itself through the local activity manager and holds the input text that
 * Stylish stores and reads back. It also gives each field passed to setEditTextOnTouchListener a
 * listener that copies the field's text to the clipboard and shows a short notice.
 */
package com.mitaria.stylishtext;

import android.app.ActivityGroup;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class Main extends ActivityGroup {
	/**
	 * The input text shared with Stylish, which sets it on every change and reads it back on resume.
	 */
	String currentText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stylish runs embedded, so its getParent() is this activity
		setContentView(getLocalActivityManager().startActivity("stylish", new Intent(this, Stylish.class))
				.getDecorView());
	}

	public String getCurrentText() {
		return currentText;
	}

	public void setCurrentText(String text) {
		currentText = text;
	}

	// When a touch on the field ends, copies its styled text to the clipboard and says so
	public void setEditTextOnTouchListener(final EditText edt) {
		edt.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the release copies, so a press alone leaves the clipboard as it was.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), edt.getText()
							.toString()));
					Toast.makeText(Main.this, R.string.copied, Toast.LENGTH_SHORT).show();
				}
				// Returning false leaves the event unconsumed, so the field's own touch handling
				// still runs.
				return false;
			}
		});
	}
}
