/*
 * Connects DCRatingDialog to its layout. It stores the rating bar in the dialog's field and sends
 * debounced clicks on the close icon to dialogDismiss. unbind clears both and throws if the
 * binding was already cleared.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dialog;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DCRatingDialog_ViewBinding implements Unbinder {
  private DCRatingDialog target;

  private View closeView;

  @UiThread
  public DCRatingDialog_ViewBinding(DCRatingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and throws if the id is missing or the
    // view is not a RatingBar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.dcr_rating, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'dialogDismiss'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialogDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls the field before clearing the views, so any repeat call fails the check that follows.
    DCRatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
