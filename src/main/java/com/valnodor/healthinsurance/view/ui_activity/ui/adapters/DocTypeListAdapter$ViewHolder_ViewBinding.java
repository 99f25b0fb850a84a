/*
 * Binds the single text view of a DocTypeListAdapter row holder and clears it on unbind. Calling
 * unbind twice throws IllegalStateException.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class DocTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocTypeListAdapter.ViewHolder target;

  @UiThread
  public DocTypeListAdapter$ViewHolder_ViewBinding(DocTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming 'tvText', if source has no tv_txt view or that view is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
