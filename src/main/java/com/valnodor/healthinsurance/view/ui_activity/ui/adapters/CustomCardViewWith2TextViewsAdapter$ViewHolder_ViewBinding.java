/*
 * Finds the five views of a CustomCardViewWith2TextViewsAdapter.ViewHolder in its item view,
 * stores them in the holder's fields and sets those fields back to null on unbind. Each lookup
 * uses ButterKnife's findOptionalViewAsType, which leaves the field null when the inflated layout
 * has no view with that id. That lets the one holder class serve both the two-text card layout and
 * the tenure checkbox layout.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class CustomCardViewWith2TextViewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomCardViewWith2TextViewsAdapter.ViewHolder target;

  @UiThread
  public CustomCardViewWith2TextViewsAdapter$ViewHolder_ViewBinding(CustomCardViewWith2TextViewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.srvMain = Utils.findOptionalViewAsType(source, R.id.srv_main, "field 'srvMain'", LinearLayout.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findOptionalViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.cbTenure = Utils.findOptionalViewAsType(source, R.id.cb_tenure, "field 'cbTenure'", AppCompatCheckBox.class);
    target.tvTenure = Utils.findOptionalViewAsType(source, R.id.tv_tenure_title, "field 'tvTenure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCardViewWith2TextViewsAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; a second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srvMain = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.cbTenure = null;
    target.tvTenure = null;
  }
}
