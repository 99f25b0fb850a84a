/*
 * Shows toasts through one static Toast that is created on first use and then reused, so a new
 * message replaces the text on screen instead of stacking. Every overload ends in the duration
 * overload, which merges messages arriving less than 1000 ms after the previous call into one
 * newline-separated text. Passing false to the boolean overload clears lastToastTime, so that
 * message starts a fresh text.
 */
package com.tornevik.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    private static Toast toast;
    private static String messages;
    private static int bottomOffset;
    private static long lastToastTime;


    /**
     * Cancels the shared toast but keeps the reference, so the next show reuses the same Toast
     * object.
     */
    public static void removeToast() {
        if (toast != null) {
            toast.cancel();
        }

    }

    public static void showToast(Context context, String msg) {
        showToast(context, msg, false);
    }


    public static void showToast(Context context, String msg, boolean groupedMessageShown) {

        if (!groupedMessageShown)
            lastToastTime = 0;

        showToast(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Shows header plus footer when messages is null or empty; otherwise it shows header plus
     * messages and drops the footer.
     */
    public static void showToast(Context context, String msgHeader, String messages, String msgFooter) {
        if (StringUtils.isNullOrEmpty(messages)) {
            showToast(context, msgHeader + msgFooter);
        } else {
            showToast(context, msgHeader + messages);
        }
    }


    public static void showToast(Context context, String msg, int duration) {
        if (msg == null || msg.trim().length() == 0)
            return;

        if (duration != Toast.LENGTH_LONG && duration != Toast.LENGTH_SHORT)
            duration = Toast.LENGTH_LONG;

        if (null == toast) {
            // The application context keeps the static Toast from holding on to an Activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, duration);

            if (bottomOffset > 0) {
                float density = context.getResources().getDisplayMetrics().density;
                // bottomOffset is in dp, so 50 at density 2.0 gives 100 px; it is applied only
                // when the toast is first created.
                int offset = (int) (bottomOffset * density);
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER,
                        0, offset);
            }
        }

        toast.setDuration(duration);

        // Messages arriving within a second of each other are shown together
        if (0 == lastToastTime) {
            messages = msg;
        } else if (System.currentTimeMillis() - lastToastTime < 1000) {
            // Example: A at 0 ms, then B at 400 ms gives "A\nB"; C at 1500 ms comes 1100 ms after
            // B and replaces the text. The window is measured from the last call, and contains
            // skips a message already present, even as a substring.
            if (!(messages).contains(msg)) {
                messages += "\n" + msg;
            }
        } else {
            messages = msg;
        }

        lastToastTime = System.currentTimeMillis();

        toast.setText(messages);
        // A text toast has no view of its own on Android 11 and later
        TextView tv = toast.getView() == null ? null : (TextView) toast.getView().findViewById(android.R.id.message);
        if (tv != null) tv.setGravity(Gravity.CENTER);
        toast.show();
    }
}
