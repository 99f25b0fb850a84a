/*
 * Binds the key benefits RecyclerView of a TravelKeyBenefitsFragment by id into its rvKeyBenefit
 * field, and clears that field in unbind. The lookup throws through Butter Knife's Utils if the id
 * is missing. A second unbind throws because target is already null.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class TravelKeyBenefitsFragment_ViewBinding implements Unbinder {
    private TravelKeyBenefitsFragment target;

    @UiThread
    public TravelKeyBenefitsFragment_ViewBinding(TravelKeyBenefitsFragment target, View source) {
        this.target = target;

        target.rvKeyBenefit = Utils.findRequiredViewAsType(source, R.id.rvKeyBenefit, "field 'rvKeyBenefit'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelKeyBenefitsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvKeyBenefit = null;
    }
}
