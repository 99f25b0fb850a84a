/*
 * Connects a DocumentSubmittedDialog to its inflated layout. The constructor finds the four views
 * by id, assigns them to the dialog's fields and routes close-icon taps to onDismissClick. unbind
 * reverses this and may be called only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DocumentSubmittedDialog_ViewBinding implements Unbinder {
  private DocumentSubmittedDialog target;

  private View closeButtonView;

  @UiThread
  public DocumentSubmittedDialog_ViewBinding(DocumentSubmittedDialog target, View source) {
    this.target = target;

    View view;
    target.tvLongTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_long_text_two, "field 'tvLongTextTwo'", TextView.class);
    target.tvLongTextOne = Utils.findRequiredViewAsType(source, R.id.tv_long_text_one, "field 'tvLongTextOne'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    // One lookup of the close icon serves both the field and the click listener. The debouncing
    // listener ignores repeat taps that arrive before it re-enables.
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'mImgCloseButton' and method 'onDismissClick'");
    target.mImgCloseButton = Utils.castView(view, R.id.ivClose, "field 'mImgCloseButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismissClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentSubmittedDialog target = this.target;
    // Because target is cleared first, a second unbind fails right away. Removing the listener
    // stops the view from keeping the dialog reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLongTextTwo = null;
    target.tvLongTextOne = null;
    target.mTvMessage = null;
    target.mTvTitle = null;
    target.mImgCloseButton = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
