/*
 * Connects DocumentSubmitFragment's annotated view fields and click handler to its inflated
 * layout. The constructor finds each required view by id, assigns it to the fragment, and attaches
 * debouncing click listeners to the submit and back buttons, both of which call onViewClicked.
 * unbind undoes this exactly once, clearing the fragment's view fields and removing the listeners
 * so the views no longer point back at the fragment.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.document_submit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DocumentSubmitFragment_ViewBinding implements Unbinder {
  private DocumentSubmitFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewSubmitUploadFrag;

  private View viewNavBackBtn;

  @UiThread
  public DocumentSubmitFragment_ViewBinding(final DocumentSubmitFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has a different type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.documentList = Utils.findRequiredViewAsType(source, R.id.document_list, "field 'documentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_upload_frag, "field 'btnSubmitSubmitFrag' and method 'onViewClicked'");
    target.btnSubmitSubmitFrag = Utils.castView(view, R.id.btn_submit_upload_frag, "field 'btnSubmitSubmitFrag'", Button.class);
    viewSubmitUploadFrag = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, which limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNoDocError = Utils.findRequiredViewAsType(source, R.id.tv_no_doc_error, "field 'tvNoDocError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked'");
    viewNavBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentSubmitFragment target = this.target;
    // A second call fails fast instead of dereferencing the nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.documentList = null;
    target.btnSubmitSubmitFrag = null;
    target.tvNoDocError = null;

    viewSubmitUploadFrag.setOnClickListener(null);
    viewSubmitUploadFrag = null;
    viewNavBackBtn.setOnClickListener(null);
    viewNavBackBtn = null;
  }
}
