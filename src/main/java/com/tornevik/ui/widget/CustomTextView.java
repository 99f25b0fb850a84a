/*
 * A TextView subclass whose constructors pass straight through to TextView, and the two that
 * receive an AttributeSet then also pass it to initAttributes.
 */
package com.tornevik.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Common text view for common text view
 *
 */
public class CustomTextView extends TextView {

    /**
     * With no AttributeSet in this constructor, initAttributes is not called.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs){
        //TODO init attributes
    }
}
