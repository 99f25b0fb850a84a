/*
 * LinearLayout that measures its children 30 px narrower than the width it is given. It also
 * forces an EXACTLY measure mode, whatever mode the parent passed. Height measuring is left
 * unchanged.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomQuestionnaireLinearLayout extends LinearLayout {
    public CustomQuestionnaireLinearLayout(Context context) {
        super(context);
    }

    public CustomQuestionnaireLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomQuestionnaireLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomQuestionnaireLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Subtracts 30 raw pixels, not density-scaled units; for example, 1080 px becomes 1050 px
        // on every screen.
        int increasedWidth = width - 30;
        // EXACTLY makes the layout use this width even when the parent passed AT_MOST or
        // UNSPECIFIED.
        int special = MeasureSpec.makeMeasureSpec(increasedWidth, MeasureSpec.EXACTLY);
        super.onMeasure(special, heightMeasureSpec);
    }
}
