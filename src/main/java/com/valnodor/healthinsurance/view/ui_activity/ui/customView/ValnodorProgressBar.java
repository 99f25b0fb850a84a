/*
 * Determinate horizontal progress bar whose progress values are percentages.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar showing an upload's progress from 0 to 100.
 */
public class ValnodorProgressBar extends ProgressBar {

    public ValnodorProgressBar(Context context) {
        this(context, null);
    }

    public ValnodorProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style is passed as the default style attribute, and a max of 100 lets
        // setProgress take a percent directly.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }
}
