/*
 * Binds the view holder's spinnerText field to the TextView with id spinnerText inside the row
 * view, and clears that field again on unbind.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class RelationListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelationListItemAdapter.ViewHolder holder;

  @UiThread
  public RelationListItemAdapter$ViewHolder_ViewBinding(RelationListItemAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks this id or the view
    // there is not a TextView.
    holder.spinnerText = Utils.findRequiredViewAsType(source, R.id.spinnerText, "field 'spinnerText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationListItemAdapter.ViewHolder holder = this.holder;
    // The first unbind nulls the holder reference, so a second unbind fails here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.spinnerText = null;
  }
}
