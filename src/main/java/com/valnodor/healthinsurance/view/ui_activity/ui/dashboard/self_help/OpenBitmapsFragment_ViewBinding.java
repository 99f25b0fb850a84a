/*
 * Binds the single ImageView of OpenBitmapsFragment from the given root view and releases it again
 * on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.self_help;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

/**
 * Binds previewBitmap for OpenBitmapsFragment; the layout must contain R.id.previewBitmap as an
 * ImageView or binding throws.
 */
public class OpenBitmapsFragment_ViewBinding implements Unbinder {
    private OpenBitmapsFragment target;
    @UiThread
    public OpenBitmapsFragment_ViewBinding(OpenBitmapsFragment target, View source) {
        this.target = target;
        target.previewBitmap=Utils.findRequiredViewAsType(source, R.id.previewBitmap,"field 'previewBitmap'",ImageView.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        OpenBitmapsFragment target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the reference means the fragment no longer holds the ImageView once its views
        // are gone.
        target.previewBitmap=null;
    }
}
