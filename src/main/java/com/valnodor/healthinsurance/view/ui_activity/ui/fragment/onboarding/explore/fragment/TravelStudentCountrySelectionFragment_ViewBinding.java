/*
 * Connects the fragment's five @BindView fields to views found by id under the given root view,
 * the way ButterKnife bindings do. The constructor fails if any view is missing or is not of the
 * expected type. unbind sets the same fields back to null and drops the target. A second unbind
 * throws, so each binding can be cleared only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelStudentCountrySelectionFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; when it is null, the bindings have already
     * been released.
     */
    private TravelStudentCountrySelectionFragment target;

    @UiThread
    public TravelStudentCountrySelectionFragment_ViewBinding(TravelStudentCountrySelectionFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is missing or the
        // view has the wrong type.
        target.segmentedButtonGroup1 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup1, "field 'segmentedButtonGroup1'", SegmentedButtonGroup.class);
        target.segmentedButtonGroup2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup2, "field 'segmentedButtonGroup2'", SegmentedButtonGroup.class);
        target.spinnerTenure = Utils.findRequiredViewAsType(source, R.id.spinnerTenure, "field 'spinnerTenure'", Spinner.class);
        target.etUniversity = Utils.findRequiredViewAsType(source, R.id.etUniversity, "field 'etUniversity'", EditText.class);
        target.ivInfoIcon = Utils.findRequiredViewAsType(source, R.id.ivInfoIcon, "field 'ivInfoIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelStudentCountrySelectionFragment target = this.target;
        // Guards against double unbinding: the first call nulls target, so any later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segmentedButtonGroup1 = null;
        target.segmentedButtonGroup2 = null;
        target.spinnerTenure = null;
        target.etUniversity = null;
        target.ivInfoIcon = null;
    }
}
