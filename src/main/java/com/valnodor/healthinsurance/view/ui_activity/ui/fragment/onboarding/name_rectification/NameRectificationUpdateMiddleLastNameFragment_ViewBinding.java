/*
 * Connects views from a layout to fields of NameRectificationUpdateMiddleLastNameFragment and
 * sends clicks to its methods through ButterKnife helpers. Besides the document upload views, it
 * binds middle and last name inputs with their TextInputLayouts, a second RecyclerView
 * (rvNameType) and a category container. The constructor assigns fields and attaches
 * DebouncingOnClickListener instances to five clickable views, keeping each view in a private
 * field. unbind reverses this exactly once: it nulls the fragment fields, removes the five
 * listeners and forgets the kept views.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;

public class NameRectificationUpdateMiddleLastNameFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings are already
     * cleared.
     */
    private NameRectificationUpdateMiddleLastNameFragment target;

    /**
     * These five private fields exist only so unbind can reach the views whose listeners it must
     * remove. The fragment has no field for viewDocArrow, viewUploadButton or viewBackButton.
     */
    private View viewPreview;

    private View viewDocRequired;

    private View viewDocArrow;

    private View viewUploadButton;

    private View viewBackButton;

    /**
     * Lookups run in order and each one is required. A missing id or wrong view class throws an
     * IllegalStateException naming the field, leaving earlier assignments in place.
     */
    @UiThread
    public NameRectificationUpdateMiddleLastNameFragment_ViewBinding(final NameRectificationUpdateMiddleLastNameFragment target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.et_middle_name = Utils.findRequiredViewAsType(source, R.id.et_middle_name, "field 'et_middle_name'", TextInputEditText.class);
        target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", TextInputEditText.class);
        target.tvExistingMLName = Utils.findRequiredViewAsType(source, R.id.tv_existing_ml_name, "field 'tvExistingMLName'", TextView.class);
        target.proceedBtn = Utils.findRequiredViewAsType(source, R.id.btn_proceed, "field 'proceedBtn'", Button.class);
        target.layout_for_docs = Utils.findRequiredViewAsType(source, R.id.layout_for_docs, "field 'layout_for_docs'", LinearLayout.class);
        // The preview id is both the llPreview field and the openFileNew trigger, so it is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.preview, "field 'llPreview' and method 'openFileNew'");
        target.llPreview = Utils.castView(view, R.id.preview, "field 'llPreview'", LinearLayout.class);
        viewPreview = view;
        // The listener keeps a reference to target through the final parameter, which is why
        // unbind detaches it. Debouncing ignores repeat taps until it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFileNew();
            }
        });
        target.tvDocUpload = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item, "field 'tvDocUpload'", TextView.class);
        // The middle and last name TextInputLayouts are bound separately from their edit texts
        // et_middle_name and et_last_name.
        target.middleLayout = Utils.findRequiredViewAsType(source, R.id.middle_layout, "field 'middleLayout'", TextInputLayout.class);
        target.lastLayout = Utils.findRequiredViewAsType(source, R.id.layout_lastname, "field 'lastLayout'", TextInputLayout.class);
        target.rvDocType = Utils.findRequiredViewAsType(source, R.id.rvDocType, "field 'rvDocType'", RecyclerView.class);
        // A second list, distinct from rvDocType, bound from rvNameType.
        target.rvNameType = Utils.findRequiredViewAsType(source, R.id.rvNameType, "field 'rvNameType'", RecyclerView.class);
        // tv_doc_required is a field and also a click target for setUpDocs, matching iv_doc_arrow
        // below.
        view = Utils.findRequiredView(source, R.id.tv_doc_required, "field 'tvDocTypeRequired' and method 'setUpDocs'");
        target.tvDocTypeRequired = Utils.castView(view, R.id.tv_doc_required, "field 'tvDocTypeRequired'", TextView.class);
        viewDocRequired = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpDocs();
            }
        });
        target.tvSelectMiddleOrLastName = Utils.findRequiredViewAsType(source, R.id.tvSelectMiddleOrLastName, "field 'tvSelectMiddleOrLastName'", TextView.class);
        target.docUploadRoot = Utils.findRequiredViewAsType(source, R.id.document_upload_root, "field 'docUploadRoot'", LinearLayout.class);
        target.relatlayout = Utils.findRequiredViewAsType(source, R.id.relatlayout, "field 'relatlayout'", ConstraintLayout.class);
        target.tvblackdialogcaution = Utils.findRequiredViewAsType(source, R.id.tvblackdialogcaution, "field 'tvblackdialogcaution'", TextView.class);
        target.relativeCategory = Utils.findRequiredViewAsType(source, R.id.relativeCategory, "field 'relativeCategory'", RelativeLayout.class);
        // Click-only binding. Tapping the arrow icon runs setUpDocs, the same method as tapping
        // tv_doc_required.
        view = Utils.findRequiredView(source, R.id.iv_doc_arrow, "method 'setUpDocs'");
        viewDocArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUpDocs();
            }
        });
        // The upload button calls uploadDocsForDobEndorsement. The fragment holds no field for it.
        view = Utils.findRequiredView(source, R.id.img_upload_button, "method 'uploadDocsForDobEndorsement'");
        viewUploadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uploadDocsForDobEndorsement();
            }
        });
        // The back button calls backBtnPressed and is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'backBtnPressed'");
        viewBackButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backBtnPressed();
            }
        });
    }

    /**
     * Must run at most once after the constructor. Overrides are required to call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target first turns a second unbind into an IllegalStateException rather
        // than a NullPointerException on the view fields.
        NameRectificationUpdateMiddleLastNameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen fields the constructor assigned are set back to null here.
        target.tvToolbarTitle = null;
        target.et_middle_name = null;
        target.et_last_name = null;
        target.tvExistingMLName = null;
        target.proceedBtn = null;
        target.layout_for_docs = null;
        target.llPreview = null;
        target.tvDocUpload = null;
        target.middleLayout = null;
        target.lastLayout = null;
        target.rvDocType = null;
        target.rvNameType = null;
        target.tvDocTypeRequired = null;
        target.tvSelectMiddleOrLastName = null;
        target.docUploadRoot = null;
        target.relatlayout = null;
        target.tvblackdialogcaution = null;
        target.relativeCategory = null;

        // Listeners are removed before the references are dropped, so the views stop pointing at
        // the fragment.
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewDocRequired.setOnClickListener(null);
        viewDocRequired = null;
        viewDocArrow.setOnClickListener(null);
        viewDocArrow = null;
        viewUploadButton.setOnClickListener(null);
        viewUploadButton = null;
        viewBackButton.setOnClickListener(null);
        viewBackButton = null;
    }
}
