/*
 * Wires MakeARequestFragment's view fields and click handlers to views found inside a given root
 * view, and later undoes that wiring. The constructor looks up each view by id, stores it on the
 * fragment, and attaches click listeners that call showRecyclerView, submitBtnPressed or
 * backBtnPressed on the fragment. It keeps the three clicked views in its own fields so that
 * unbind can detach their listeners. unbind may run only once after construction, because a second
 * call throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class MakeARequestFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private MakeARequestFragment target;

    /**
     * These fields exist only so unbind can remove the listeners. The fragment itself has no field
     * for the submit or back views.
     */
    private View relativeRequestView;
    private View submitBtnView;
    private View navBackBtnView;

    @UiThread
    public MakeARequestFragment_ViewBinding(final MakeARequestFragment target, View source) {
        this.target = target;



        // These lookups are required: if a view with that id is absent or has another type,
        // ButterKnife throws IllegalStateException naming the quoted field, so the layout must
        // contain every one of these ids.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.etPolicyNo = Utils.findRequiredViewAsType(source, R.id.etPolicyNo, "field 'etPolicyNo'", AppCompatEditText.class);
        target.etMemberName = Utils.findRequiredViewAsType(source, R.id.etMemberName, "field 'etMemberName'", AppCompatEditText.class);
        target.textInputMemberName = Utils.findRequiredViewAsType(source, R.id.textInputMemberName, "field 'textInputMemberName'", TextInputLayout.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.etMessage, "field 'etMessage'", AppCompatEditText.class);
        target.rvRequestType = Utils.findRequiredViewAsType(source, R.id.rvRequestType, "field 'rvRequestType'", RecyclerView.class);
        target.tvSelectedRequest = Utils.findRequiredViewAsType(source, R.id.tvSelectedRequest, "field 'tvSelectedRequest'", TextView.class);


        // The request row is both a stored field and a click target. It is looked up once and then
        // cast, rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.relativeRequest, "field 'relativeRequest' and method 'showRecyclerView'");
        target.relativeRequest = Utils.castView(view, R.id.relativeRequest, "field 'relativeRequest'", RelativeLayout.class);
        relativeRequestView = view;
        // The debouncing listener ignores a repeated click that arrives before the previous
        // click's posted re-enable step has run. A quick double tap therefore calls
        // showRecyclerView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRecyclerView();
            }
        });


        // These lookups are optional and return null when the layout lacks the id, so fragment
        // code must null-check these visitor fields. Their ids (textInputNameReal, etNameReal,
        // textInputPolicyNumberReal, etPolicyNoReal) do not match the field names.
        target.tILForVisitor = Utils.findOptionalViewAsType(source, R.id.textInputNameReal, "field 'tILForVisitor'", TextInputLayout.class);
        target.etForVisitor = Utils.findOptionalViewAsType(source, R.id.etNameReal, "field 'etForVisitor'", AppCompatEditText.class);
        target.tILPolicyNoForVisitor = Utils.findOptionalViewAsType(source, R.id.textInputPolicyNumberReal, "field 'tILPolicyNoForVisitor'", TextInputLayout.class);
        target.etPolicyNoOrClientIdForVisitor = Utils.findOptionalViewAsType(source, R.id.etPolicyNoReal, "field 'etPolicyNoOrClientIdForVisitor'", AppCompatEditText.class);


        // Submit and back are only click targets, so only the view reference is kept here.
        View submitButton = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitBtnPressed'");
        submitBtnView = submitButton;
        submitButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitBtnPressed();
            }
        });


        View backButton = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is copied to a local before being cleared, so its view fields can still be
        // nulled after this.target is reset.
        MakeARequestFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields keeps the fragment from holding on to the old view tree. The optional
        // fields are nulled whether or not they were found.
        target.tvToolbarTitle = null;
        target.etPolicyNo = null;
        target.etMemberName = null;
        target.textInputMemberName = null;
        target.etMessage = null;
        target.rvRequestType = null;
        target.tvSelectedRequest = null;
        target.relativeRequest = null;
        target.tILForVisitor = null;
        target.etForVisitor = null;
        target.tILPolicyNoForVisitor = null;
        target.etPolicyNoOrClientIdForVisitor = null;

        // Detaching the listeners releases the anonymous listener objects, which capture the
        // fragment, from the views.
        relativeRequestView.setOnClickListener(null);
        relativeRequestView = null;
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
