/*
 * Connects a DocumentUploadFragment to its layout by finding five views by id, each of them
 * required, and assigning them to the fragment's fields. The back button, submit button and
 * select-document text also get debouncing click listeners that call the matching fragment method.
 * unbind clears every field and listener and throws if it is called a second time.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DocumentUploadFragment_ViewBinding implements Unbinder {
  private DocumentUploadFragment target;

  private View backButtonView;

  private View submitButtonView;

  private View selectDocTextView;

  @UiThread
  public DocumentUploadFragment_ViewBinding(final DocumentUploadFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is kept in its own field so unbind can detach its listener later, after
    // the target is gone.
    view = Utils.findRequiredView(source, R.id.navBackBtn, "field 'navBackBtn' and method 'backBtnPressed'");
    target.navBackBtn = Utils.castView(view, R.id.navBackBtn, "field 'navBackBtn'", ImageButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.document_upload_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_upload_frag, "field 'mUploadButton' and method 'onSubmitButtonPressed'");
    target.mUploadButton = Utils.castView(view, R.id.btn_submit_upload_frag, "field 'mUploadButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitButtonPressed();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_doc, "field 'tvSelectDocText' and method 'onSelectDocTextClick'");
    target.tvSelectDocText = Utils.castView(view, R.id.tv_select_doc, "field 'tvSelectDocText'", TextView.class);
    selectDocTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDocTextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes a repeated unbind reach the
    // exception above.
    this.target = null;

    target.navBackBtn = null;
    target.mRecyclerView = null;
    target.mUploadButton = null;
    target.tvToolbarTitle = null;
    target.tvSelectDocText = null;

    // Detaching each listener drops the reference it holds to the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    selectDocTextView.setOnClickListener(null);
    selectDocTextView = null;
  }
}
