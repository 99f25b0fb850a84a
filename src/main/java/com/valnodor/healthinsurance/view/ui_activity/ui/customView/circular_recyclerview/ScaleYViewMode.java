package com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows shrink in height and fade as they move away from the centre, like a wheel.
 */
public class ScaleYViewMode implements ItemViewMode {

    @Override
    public void applyToView(View view, RecyclerView parent) {
        float halfHeight = parent.getHeight() / 2f;
        if (halfHeight <= 0) {
            return;
        }
        float viewCentre = view.getTop() + view.getHeight() / 2f;
        float fraction = Math.min(1f, Math.abs(viewCentre - halfHeight) / halfHeight);
        float scale = 1f - fraction * 0.5f;
        view.setScaleY(scale);
        view.setAlpha(scale);
    }
}
