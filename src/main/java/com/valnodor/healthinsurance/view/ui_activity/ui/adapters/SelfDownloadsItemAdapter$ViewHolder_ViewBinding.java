/*
 * Binds the icon and label views of one action row into a SelfDownloadsItemAdapter.ViewHolder and
 * clears both fields again on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SelfDownloadsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SelfDownloadsItemAdapter.ViewHolder target;

    @UiThread
    public SelfDownloadsItemAdapter$ViewHolder_ViewBinding(SelfDownloadsItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
        target.tvActionTxt = Utils.findRequiredViewAsType(source, R.id.tvActionTxt, "field 'tvActionTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfDownloadsItemAdapter.ViewHolder target = this.target;
        // Nulling the field before clearing the views makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAction = null;
        target.tvActionTxt = null;
    }
}
