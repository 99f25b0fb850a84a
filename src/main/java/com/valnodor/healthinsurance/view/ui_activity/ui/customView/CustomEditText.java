/*
 * EditText that can report taps on its right compound drawable. applyAttributes sets the four
 * compound drawables from CustomTextView styleable attributes, the setCompoundDrawables override
 * records the right one, and onTouchEvent checks whether a press lands on it and, if so, calls the
 * DrawableClickListener with RIGHT.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.DrawableClickListener;

public class CustomEditText extends AppCompatEditText {
    private DrawableClickListener drawableClickListener;
    private int touchX, touchY;
    private Drawable rightDrawable;


    /**
     * This constructor applies no attributes, so no drawables come from XML and rightDrawable
     * stays null until drawables are set in code.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The indices read below are positions within the CustomTextView styleable: 1 left, 2
            // right, 0 top and 4 bottom.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            Drawable left, top, right, bottom;
            // From API 21 getDrawable resolves drawables directly; on older versions resource ids
            // are read and loaded through AppCompatResources, with -1 meaning the attribute is
            // absent and giving null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                left = typedArray.getDrawable(1);
                right = typedArray.getDrawable(2);
                top = typedArray.getDrawable(0);
                bottom = typedArray.getDrawable(4);
            } else {
                int leftDrawable, topDrawable, rightDrawable, bottomDrawable;
                leftDrawable = typedArray.getResourceId(1, -1);
                rightDrawable = typedArray.getResourceId(2, -1);
                topDrawable = typedArray.getResourceId(0, -1);
                bottomDrawable = typedArray.getResourceId(4, -1);

                left = leftDrawable != -1 ? AppCompatResources.getDrawable(context, leftDrawable) : null;
                right = rightDrawable != -1 ? AppCompatResources.getDrawable(context, rightDrawable) : null;
                top = topDrawable != -1 ? AppCompatResources.getDrawable(context, topDrawable) : null;
                bottom = bottomDrawable != -1 ? AppCompatResources.getDrawable(context, bottomDrawable) : null;
            }
            // Gives each drawable its intrinsic size as bounds and passes them on to
            // setCompoundDrawables, where rightDrawable is recorded.
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            typedArray.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined; every other action goes straight to EditText.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) (event.getX());
            touchY = (int) (event.getY());
            if(rightDrawable!=null) {
                // getBounds is in the drawable's own coordinates from 0,0, so the touch is mapped
                // into them by measuring x back from the view's right edge, offset by 13. Example:
                // width 500, touch at 480,40 gives x = 500 - 493 = 7 and y = 27, inside bounds
                // 0,0,48,48.
                Rect bounds = rightDrawable.getBounds();
                int visibleTouchX = touchX + 13;
                int visibleTouchY = touchY - 13;
                int x = getWidth() - visibleTouchX;
                // A touch within 13 px of the right edge gives x at or below 0, which is shifted
                // back by 13; for example, a touch at 495 on width 500 gives -8, then 5.
                if (x <= 0) {
                    x += 13;
                }
                // Near the top, subtracting 13 would reach 0 or below, so the raw Y is used
                // instead.
                if (visibleTouchY <= 0) {
                    visibleTouchY = touchY;
                }
                if (bounds.contains(x, visibleTouchY)) {
                    // With no listener set, a hit on the drawable is handled as an ordinary touch
                    // by super.
                    if (drawableClickListener != null) {
                        drawableClickListener.onClick(DrawableClickListener.DrawablePosition.RIGHT);
                        // On a hit the event is turned into ACTION_CANCEL and false is returned
                        // without calling super, so the EditText ignores this press and, having
                        // declined the down event, gets none of the rest of the gesture.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        return false;
                    }
                }
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(@Nullable final Drawable left, @Nullable final Drawable top, @Nullable final Drawable right, @Nullable final Drawable bottom) {
        // The right drawable is stored as given; passing null clears rightDrawable.
        this.rightDrawable = right;

        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.drawableClickListener = listener;
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
}
