/*
 * Slides a view closed or open over 500 ms by rewriting its layout height on each animation frame.
 * collapse shrinks the view from its current measured height to zero and then sets it GONE. expand
 * measures the view's natural height, starts it at zero and grows it to that height, finishing on
 * WRAP_CONTENT so the view can resize afterwards.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ViewAnimationUtils {
    public static void collapse(final View view){

        // This reads the last measured height, so a view that has never been measured reports 0
        // and keeps a height of 0 on every frame.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // On the final frame the view becomes GONE instead of getting height 0, which
                // removes it from layout.
                if(interpolatedTime == 1){

                    view.setVisibility(View.GONE);
                }
                else{

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Example: initialHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
                    layoutParams.height = initialHeight - (int)(initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(500);
        view.startAnimation(animation);

    }
    public static void expand(final View view) {

        // The view is measured at its parent's width with unbounded height. Using the result as
        // the animation target ties the expand to this measurement.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Setting the height to 0 before making the view VISIBLE keeps it from showing at full
        // height before the first frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                // Example: targetHeight 300 at 0.5 gives 150. At 1 the height becomes
                // WRAP_CONTENT, so later content changes can still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {

                return true;
            }
        };

        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
