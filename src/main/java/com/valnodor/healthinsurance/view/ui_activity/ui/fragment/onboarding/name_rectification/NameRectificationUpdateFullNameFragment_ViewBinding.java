/*
 * Connects views from a layout to fields of NameRectificationUpdateFullNameFragment and sends
 * clicks to its methods, using ButterKnife helpers. The constructor looks up each view by id under
 * source and assigns it to a fragment field. For each clickable view it also keeps a private
 * reference and installs a DebouncingOnClickListener that calls a fragment method. unbind must
 * follow construction and may run only once: it clears the fragment fields, detaches each
 * installed listener and drops the kept references.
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

public class NameRectificationUpdateFullNameFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private NameRectificationUpdateFullNameFragment target;

    /**
     * Each private View field holds a view that got a click listener, so unbind can detach it
     * later. The tv_doc_required and iv_doc_arrow views are kept separately even though both call
     * setUpDocs.
     */
    private View viewDocRequired;

    private View viewPreview;

    private View viewDocumentRequired;

    private View viewBackButton;

    private View viewDocArrow;

    private View viewUploadButton;

    /**
     * Every lookup is required: a missing id or a view of the wrong class makes Utils throw an
     * IllegalStateException that quotes the description string, such as "field 'tvToolbarTitle'".
     * Fields assigned before the failing lookup stay set.
     */
    @UiThread
    public NameRectificationUpdateFullNameFragment_ViewBinding(final NameRectificationUpdateFullNameFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, cast when the fragment also keeps it
        // as a field, and stored in the matching private field before its listener is set.
        View view;
        target.tvExistingMLName = Utils.findRequiredViewAsType(source, R.id.tv_existing_ml_name, "field 'tvExistingMLName'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", TextInputEditText.class);
        target.etMLName = Utils.findRequiredViewAsType(source, R.id.et_ml_name, "field 'etMLName'", TextInputEditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", TextInputEditText.class);
        target.rvDocType = Utils.findRequiredViewAsType(source, R.id.rvDocType, "field 'rvDocType'", RecyclerView.class);
        // This id serves both a field and a click method, so it uses findRequiredView plus
        // castView rather than findRequiredViewAsType. The description names both uses for the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_doc_required, "field 'tvDocTypeRequired' and method 'setUpDocs'");
        target.tvDocTypeRequired = Utils.castView(view, R.id.tv_doc_required, "field 'tvDocTypeRequired'", TextView.class);
        viewDocRequired = view;
        // The anonymous listener captures target, so while attached it keeps the fragment
        // reachable from the view. The debouncing base drops repeat taps until it re-enables, so a
        // fast double tap calls setUpDocs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpDocs();
            }
        });
        target.docUploadRoot = Utils.findRequiredViewAsType(source, R.id.document_upload_root, "field 'docUploadRoot'", LinearLayout.class);
        target.relatlayout = Utils.findRequiredViewAsType(source, R.id.relatlayout, "field 'relatlayout'", ConstraintLayout.class);
        target.tvblackdialogcaution = Utils.findRequiredViewAsType(source, R.id.tvblackdialogcaution, "field 'tvblackdialogcaution'", TextView.class);
        target.proceed_btn = Utils.findRequiredViewAsType(source, R.id.btn_proceed, "field 'proceed_btn'", Button.class);
        target.tvDocUpload = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item, "field 'tvDocUpload'", TextView.class);
        // The preview container is both a fragment field and the trigger for openFileNew.
        view = Utils.findRequiredView(source, R.id.preview, "field 'llPreview' and method 'openFileNew'");
        target.llPreview = Utils.castView(view, R.id.preview, "field 'llPreview'", LinearLayout.class);
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFileNew();
            }
        });
        target.layout_for_docs = Utils.findRequiredViewAsType(source, R.id.layout_for_docs, "field 'layout_for_docs'", LinearLayout.class);
        // Click-only binding: the fragment has no field for this view, so only
        // viewDocumentRequired holds it for unbind. It calls setUpDocsRv, not setUpDocs.
        view = Utils.findRequiredView(source, R.id.relativedocumentRequired, "method 'setUpDocsRv'");
        viewDocumentRequired = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpDocsRv();
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
        // The arrow icon calls the same setUpDocs as tv_doc_required, so tapping either runs one
        // path.
        view = Utils.findRequiredView(source, R.id.iv_doc_arrow, "method 'setUpDocs'");
        viewDocArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpDocs();
            }
        });
        // The upload button calls uploadDocsForDobEndorsement. Its view is kept only for unbind.
        view = Utils.findRequiredView(source, R.id.img_upload_button, "method 'uploadDocsForDobEndorsement'");
        viewUploadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadDocsForDobEndorsement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and nulled before any other work, so a second call throws "Bindings
        // already cleared." instead of running on fields that are already null.
        NameRectificationUpdateFullNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the fragment from holding the old view tree.
        target.tvExistingMLName = null;
        target.tvToolbarTitle = null;
        target.etFirstName = null;
        target.etMLName = null;
        target.etLastName = null;
        target.rvDocType = null;
        target.tvDocTypeRequired = null;
        target.docUploadRoot = null;
        target.relatlayout = null;
        target.tvblackdialogcaution = null;
        target.proceed_btn = null;
        target.tvDocUpload = null;
        target.llPreview = null;
        target.layout_for_docs = null;

        // Removing each listener breaks the view-to-fragment link held through the captured
        // target. The kept reference is then dropped.
        viewDocRequired.setOnClickListener(null);
        viewDocRequired = null;
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewDocumentRequired.setOnClickListener(null);
        viewDocumentRequired = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
        viewDocArrow.setOnClickListener(null);
        viewDocArrow = null;
        viewUploadButton.setOnClickListener(null);
        viewUploadButton = null;
    }
}
