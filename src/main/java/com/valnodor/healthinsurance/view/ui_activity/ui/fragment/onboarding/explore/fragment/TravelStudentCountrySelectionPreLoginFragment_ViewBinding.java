/*
 * Wires the fragment to its views. The constructor finds each view by id under the given root,
 * assigns the fragment's fields, and attaches debounced click listeners that call
 * onProceedToQuoteClicked and backBtnPressed. unbind clears the same fields and listeners, and a
 * second call throws. The fields are only usable between construction and unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.valnodor.healthinsurance.R;

public class TravelStudentCountrySelectionPreLoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there to detect a repeated call.
     */
    private TravelStudentCountrySelectionPreLoginFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View btnNextView;

    private View navBackBtnView;

    @UiThread
    public TravelStudentCountrySelectionPreLoginFragment_ViewBinding(final TravelStudentCountrySelectionPreLoginFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.segmentedButtonGroup1 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup1, "field 'segmentedButtonGroup1'", SegmentedButtonGroup.class);
        target.segmentedButtonGroup2 = Utils.findRequiredViewAsType(source, R.id.segmentedButtonGroup2, "field 'segmentedButtonGroup2'", SegmentedButtonGroup.class);
        target.spinnerTenure = Utils.findRequiredViewAsType(source, R.id.spinnerTenure, "field 'spinnerTenure'", Spinner.class);
        target.etUniversity = Utils.findRequiredViewAsType(source, R.id.etUniversity, "field 'etUniversity'", EditText.class);
        // btnNext is both a field and a click target, so it is found once, cast, stored and given
        // a listener.
        view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onProceedToQuoteClicked'");
        target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onProceedToQuoteClicked();
            }
        });
        target.linearBottom = Utils.findRequiredViewAsType(source, R.id.linearBottom, "field 'linearBottom'", LinearLayout.class);
        target.ivInfoIcon = Utils.findRequiredViewAsType(source, R.id.ivInfoIcon, "field 'ivInfoIcon'", ImageView.class);
        // The back button has no field. Only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelStudentCountrySelectionPreLoginFragment target = this.target;
        // A second unbind fails here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.segmentedButtonGroup1 = null;
        target.segmentedButtonGroup2 = null;
        target.spinnerTenure = null;
        target.etUniversity = null;
        target.btnNext = null;
        target.linearBottom = null;
        target.ivInfoIcon = null;

        // Removing the listeners drops the views' references to this binding and through it to the
        // fragment.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
