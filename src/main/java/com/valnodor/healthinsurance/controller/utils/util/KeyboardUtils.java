/*
 * Static helpers that hide or show the on-screen soft keyboard through the system
 * InputMethodManager. Hiding works from whichever view currently has focus in the activity, while
 * the two showing variants either request the keyboard for one EditText or toggle it with no
 * target view.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Objects;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {

        // Without a focused view there is no window token to hide against, so the method returns
        // without doing anything.
        View view = activity.getCurrentFocus();
        if (view != null) {

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT passes the request as a hint tied to editText rather than forcing the
        // keyboard open.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context view) {

        // requireNonNull throws a NullPointerException if the service lookup returns null, whereas
        // hideKeyboard just skips that case.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(view.getSystemService(Context.INPUT_METHOD_SERVICE));
        // toggleSoftInput flips the current state, so calling this while the keyboard is already
        // shown hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

}
