/*
 * Links a FaqOptionsThirdAdapter.ViewHolder's careFaqOption1 field to the TextView with id
 * care_faq_option1 in the given view, and later clears that link. The constructor looks the view
 * up and keeps the holder; unbind nulls the field and may run only once.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.faqs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FaqOptionsThirdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FaqOptionsThirdAdapter.ViewHolder target;

  @UiThread
  public FaqOptionsThirdAdapter$ViewHolder_ViewBinding(FaqOptionsThirdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.careFaqOption1 = Utils.findRequiredViewAsType(source, R.id.care_faq_option1, "field 'careFaqOption1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqOptionsThirdAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.careFaqOption1 = null;
  }
}
