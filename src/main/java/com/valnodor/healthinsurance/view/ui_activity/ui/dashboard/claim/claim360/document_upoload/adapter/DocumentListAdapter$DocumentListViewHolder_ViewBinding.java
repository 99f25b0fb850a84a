/*
 * Looks up each view of a document card inside the source view and stores it in the matching field
 * of a DocumentListViewHolder, using Utils lookups that fail when a required id is absent from the
 * layout. Two of those views also get debounced click listeners that forward taps to the holder's
 * onRetryClick and onUploadButtonClick. The constructor must finish before the holder touches its
 * view fields. unbind then clears those fields and both listeners, and it may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.ValnodorProgressBar;

public class DocumentListAdapter$DocumentListViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the holder's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private DocumentListAdapter.DocumentListViewHolder target;

  /**
   * Kept only so unbind can detach the retry listener from the status text.
   */
  private View uploadStatusTextView;

  private View uploadButtonView;

  @UiThread
  public DocumentListAdapter$DocumentListViewHolder_ViewBinding(
      final DocumentListAdapter.DocumentListViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvDocumentType = Utils.findRequiredViewAsType(source, R.id.tv_document_upload_item, "field 'mTvDocumentType'", TextView.class);
    target.tvShowMore = Utils.findRequiredViewAsType(source, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
    target.tvMandatory = Utils.findRequiredViewAsType(source, R.id.tvMandatory, "field 'tvMandatory'", TextView.class);
    // The description string names the field and the method, so the failure raised for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_upload_status_text, "field 'mTvUploadStatus' and method 'onRetryClick'");
    target.mTvUploadStatus = Utils.castView(view, R.id.tv_upload_status_text, "field 'mTvUploadStatus'", TextView.class);
    uploadStatusTextView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClick();
      }
    });
    target.mProgressBarContainer = Utils.findRequiredView(source, R.id.upload_document_progressbar_container, "field 'mProgressBarContainer'");
    view = Utils.findRequiredView(source, R.id.img_upload_button, "field 'mUploadButton' and method 'onUploadButtonClick'");
    target.mUploadButton = Utils.castView(view, R.id.img_upload_button, "field 'mUploadButton'", ImageView.class);
    uploadButtonView = view;
    // The clicked view is passed through because onUploadButtonClick reads the status tag stored
    // on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUploadButtonClick(clickedView);
      }
    });
    target.rootView = Utils.findRequiredView(source, R.id.document_upload_root, "field 'rootView'");
    target.valnodorProgressBar = Utils.findRequiredViewAsType(source, R.id.rel_progressbar, "field 'valnodorProgressBar'", ValnodorProgressBar.class);
    target.lastUpdatedText = Utils.findRequiredViewAsType(source, R.id.tv_uploaded_date, "field 'lastUpdatedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentListAdapter.DocumentListViewHolder target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDocumentType = null;
    target.tvShowMore = null;
    target.tvMandatory = null;
    target.mTvUploadStatus = null;
    target.mProgressBarContainer = null;
    target.mUploadButton = null;
    target.rootView = null;
    target.valnodorProgressBar = null;
    target.lastUpdatedText = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the holder.
    uploadStatusTextView.setOnClickListener(null);
    uploadStatusTextView = null;
    uploadButtonView.setOnClickListener(null);
    uploadButtonView = null;
  }
}
