/*
 * Swipe-to-activate button built on a text view. Touch DOWN records the starting x, and UP
 * compares the horizontal travel with 70% of the width. A long enough swipe calls the listener
 * once per gesture, and the text stays centred.
 */
package com.valnodor.healthinsurance.enb.view.swipingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button that the user swipes from left to right to activate. It shows its enabled text; a drag
 * that covers most of its width calls the active listener.
 */
public class SwipeButton extends AppCompatTextView {

    /**
     * Example: on a 300 px wide button, the finger must lift at least 210 px to the right of where
     * it went down.
     */
    private static final float ACTIVATE_FRACTION = 0.7f;

    private OnActiveListener onActiveListener;
    private float downX;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }

    public void setEnabledText(String text) {
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for DOWN is what lets this view receive the MOVE and UP events
                // that follow in the same gesture.
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the straight-line x distance between DOWN and UP counts; the path in
                // between and any vertical motion are not checked. A swipe to the left gives a
                // negative distance and never activates, and with no listener set the swipe does
                // nothing.
                if (event.getX() - downX >= getWidth() * ACTIVATE_FRACTION && onActiveListener != null) {
                    onActiveListener.onActive();
                }
                return true;
            default:
                // MOVE, CANCEL and other actions go to the normal text view handling.
                return super.onTouchEvent(event);
        }
    }
}
