/*
 * Wires a NameRectificationUpdateFirstNameFragment layout to its fragment. Twelve views go into
 * the fragment's fields. Four views get click handlers that call openFileNew(), setUpDocsRv(),
 * uploadDocsForDobEndorsement() and backBtnPressed(); only the preview view is both a field and a
 * click target. Each click target is kept in a private field here so that unbind() can detach its
 * listener. unbind() nulls the fields, then removes the four listeners, and can run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.valnodor.healthinsurance.R;

@SuppressWarnings("ALL")
public class NameRectificationUpdateFirstNameFragment_ViewBinding implements Unbinder {
    private NameRectificationUpdateFirstNameFragment target;

    /**
     * Click-target views whose listeners hold the fragment; unbind() clears each listener and then
     * drops the reference.
     */
    private View previewView;
    private View documentRequiredView;
    private View uploadButtonView;
    private View navBackBtnView;

    @UiThread
    public NameRectificationUpdateFirstNameFragment_ViewBinding(final NameRectificationUpdateFirstNameFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view has another class, naming the field
        // in the message.
        target.tvExistingName = Utils.findRequiredViewAsType(source, R.id.tv_existing_first_name, "field 'tvExistingName'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.et_update_first_name = Utils.findRequiredViewAsType(source, R.id.et_update_first_name, "field 'et_update_first_name'", TextInputEditText.class);
        target.rvDocType = Utils.findRequiredViewAsType(source, R.id.rvDocType, "field 'rvDocType'", RecyclerView.class);
        target.tvDocTypeRequired = Utils.findRequiredViewAsType(source, R.id.tv_doc_required, "field 'tvDocTypeRequired'", TextView.class);
        target.docUploadRoot = Utils.findRequiredViewAsType(source, R.id.document_upload_root, "field 'docUploadRoot'", LinearLayout.class);
        target.relatlayout = Utils.findRequiredViewAsType(source, R.id.relatlayout, "field 'relatlayout'", ConstraintLayout.class);
        target.tvblackdialogcaution = Utils.findRequiredViewAsType(source, R.id.tvblackdialogcaution, "field 'tvblackdialogcaution'", TextView.class);
        // A single lookup feeds both the llPreview field and the openFileNew() handler; castView
        // then requires the preview view to be a LinearLayout.
        view = Utils.findRequiredView(source, R.id.preview, "field 'llPreview' and method 'openFileNew'");
        target.llPreview = Utils.castView(view, R.id.preview, "field 'llPreview'", LinearLayout.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openFileNew();
            }
        });
        target.tvDocUpload = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item, "field 'tvDocUpload'", TextView.class);
        target.btn_proceed = Utils.findRequiredViewAsType(source, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
        target.layout_for_docs = Utils.findRequiredViewAsType(source, R.id.layout_for_docs, "field 'layout_for_docs'", LinearLayout.class);
        // relativedocumentRequired has no field in the fragment; a tap on it calls setUpDocsRv().
        view = Utils.findRequiredView(source, R.id.relativedocumentRequired, "method 'setUpDocsRv'");
        documentRequiredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setUpDocsRv();
            }
        });
        // img_upload_button calls uploadDocsForDobEndorsement() on tap. The view is kept only so
        // its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.img_upload_button, "method 'uploadDocsForDobEndorsement'");
        uploadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadDocsForDobEndorsement();
            }
        });
        // Lookups run in order, so if an earlier required view is missing, binding stops before
        // this listener is attached.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        navBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backBtnPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NameRectificationUpdateFirstNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes a repeated unbind() throw instead of clearing the
        // fields twice.
        this.target = null;

        target.tvExistingName = null;
        target.tvToolbarTitle = null;
        target.et_update_first_name = null;
        target.rvDocType = null;
        target.tvDocTypeRequired = null;
        target.docUploadRoot = null;
        target.relatlayout = null;
        target.tvblackdialogcaution = null;
        target.llPreview = null;
        target.tvDocUpload = null;
        target.btn_proceed = null;
        target.layout_for_docs = null;

        // The listeners are removed after the fields are cleared, and each view reference is then
        // dropped, so this binding keeps no views.
        previewView.setOnClickListener(null);
        previewView = null;
        documentRequiredView.setOnClickListener(null);
        documentRequiredView = null;
        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
        navBackBtnView.setOnClickListener(null);
        navBackBtnView = null;
    }
}
