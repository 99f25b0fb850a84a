/*
 * Process-wide singleton that turns dp and sp sizes into whole pixels and reports screen width and
 * height, all from the display metrics of a stored Android Context. setContext must run first:
 * until then the context field is null, so every getter except getScaleRatio throws, and
 * getScaleRatio returns 0.
 */
package com.valnodor.healthinsurance.model.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DynamicHeightnWeight {
    private Context context;
    private float scaleRatio;

    private static final DynamicHeightnWeight ourInstance = new DynamicHeightnWeight();

    public static DynamicHeightnWeight getInstance() {
        return ourInstance;
    }

    private DynamicHeightnWeight() {
    }

    public int getDeviceWidth()
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;

    }
    public int getDeviceHeight()
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return  metrics.heightPixels;
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public void setContext(Context context) {
        this.context = context;
        scaleRatio = context.getResources().getDisplayMetrics().density;
    }

    public int getDimensionInPixel(float size){
        // The int cast truncates: 10 dp at density 1.5 gives 15, and 10.5 dp gives 15.75, which is
        // returned as 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
    }

    public int getSpInPixel(float size){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }
}
