/*
 * An input field that treats the back key as done: before the input method sees the key, it hides
 * the soft keyboard, passes the current text to the listener set through setOnKeyboardHidden, and
 * drops focus.
 */
package com.telrodor.recorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.OnKeyboardHiddenListener;

public class CustomEditText extends TextInputEditText {
	public OnKeyboardHiddenListener keyboardHiddenListener;

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Key-down and any other non-up action are consumed with no effect, so one back press
			// reports the text once, on release.
			if (event.getAction() != KeyEvent.ACTION_UP) return true;
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (null != imm) {
				imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
			}
			keyboardHiddenListener.onKeyboardHidden(String.valueOf(getText()));
			clearFocus();
			return true;
		} else return super.onKeyPreIme(keyCode, event);
	}

	public void setOnKeyboardHidden(OnKeyboardHiddenListener keyboardHiddenListener) {
		this.keyboardHiddenListener = keyboardHiddenListener;
	}
}
