package com.tornevik.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeypadUtils {

	/**
	 * To hide the soft keypad<br>
	 * *** Make sure first focus is in the field where the keypad was visible
	 * 
	 * @param activity
	 *            for which window to be hidden<br>
	 */
	public static void hideSoftKeypad(final Activity activity) {
        // With no focused view there is no window token to hide the keypad from, so the call does
        // nothing.
        if(activity.getWindow() == null) return;
        if(activity.getWindow().getCurrentFocus() == null) return;

		View view = activity.getWindow().getCurrentFocus();
        hideSoftKeypad(activity, view);
	}

    /**
     * shows the soft key pad
     *
     * @param activity
     * @param editText
     */
    public static void showSoftKeypad(final Activity activity, final View editText){
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null){
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

	/**
	 * To hide the soft keypad
	 * 
	 * @param activity
	 *            for which window to be hidden<br>
	 * @param view
	 *            where focus is set.
	 */
	public static void hideSoftKeypad(final Activity activity, final View view) {

		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		if(imm != null) {
			// The token must belong to a view in the window that is showing the keypad.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
