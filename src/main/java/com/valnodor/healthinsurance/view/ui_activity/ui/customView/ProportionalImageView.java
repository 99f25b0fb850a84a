/*
 * ImageView that, when it has a drawable, fills the offered width and derives its height from the
 * drawable's intrinsic aspect ratio, ignoring the height spec.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ProportionalImageView extends AppCompatImageView {
    public ProportionalImageView(Context context) {
        super(context);
    }

    public ProportionalImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ProportionalImageView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if(d!=null){
            // keep the drawable's aspect ratio for the given width
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer math truncates the result; for example, width 600 with a 400x200 drawable
            // gives 600*200/400 = 300.
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        }else{
            // With no drawable there is no ratio to keep, so normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }
}
