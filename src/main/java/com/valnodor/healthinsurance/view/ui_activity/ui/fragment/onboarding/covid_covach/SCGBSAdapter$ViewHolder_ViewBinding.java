/*
 * ButterKnife binding that ButterKnife.bind in SCGBSAdapter.ViewHolder uses to fill the holder's
 * tvSteps and tvDesc from the row view; unbind clears them again.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class SCGBSAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SCGBSAdapter.ViewHolder target;

    @UiThread
    public SCGBSAdapter$ViewHolder_ViewBinding(SCGBSAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType throws if the id is missing from the row view or is not a
        // TextView; the quoted field name only appears in that error message.
        viewHolder.tvSteps = Utils.findRequiredViewAsType(view, R.id.tv_steps, "field 'tvSteps'", TextView.class);
        viewHolder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SCGBSAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.tvSteps = null;
            viewHolder.tvDesc = null;
            return;
        }
        // A second unbind reaches this throw, because the first call nulled target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
